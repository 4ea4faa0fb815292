package app.ledger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Bedtime
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.category.CleanCard
import app.category.ScreenHeader
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.theme.backgroundColor
import app.ledger.theme.onSurfaceColor
import app.ledger.theme.surfaceColor
import app.ledger.ui.components.ScreenPadding
import app.ledger.ui.components.SectionSpacing
import com.raltezo.app.security.VaultSessionState
import components.SettingsDivider
import components.SettingsRow

/**
 * The "notifications" route: the nudge preferences VaultSessionState keeps (nudges on or off, each
 * kind of nudge, quiet hours), written through MainViewModel.updateNudgeSettings.
 */
object NotificationSettingsScreen {
    /** 22 gives "22:00". */
    fun formatHour(hour: Int): String = String.format("%02d:00", hour)

    /** The screen under the name ItemActionHandler (kind 2) calls. */
    @JvmStatic
    @Composable
    fun NotificationSettingsContent(vm: MainViewModel, onBack: () -> Unit) = Content(vm, onBack)

    @Composable
    fun Content(vm: MainViewModel, onBack: () -> Unit) {
        val session = vm.session.collectAsState().value
        val editQuietHours = remember { mutableStateOf(false) }
        Column(
            Modifier.fillMaxSize().background(backgroundColor()).verticalScroll(rememberScrollState())
                .padding(horizontal = ScreenPadding).padding(top = 8.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(SectionSpacing),
        ) {
            ScreenHeader(Strings.localize("Notifications"), onBack, Icons.AutoMirrored.Filled.ArrowBack, Strings.localize("Back"))
            CleanCard(padding = 4.dp) {
                SwitchRow(Strings.localize("Reminders and alerts"), session.nudgesEnabled) { on -> vm.updateNudgeSettings { it.copy(nudgesEnabled = on) } }
                if (session.nudgesEnabled) {
                    SettingsDivider()
                    SwitchRow(Strings.localize("Bills and planned payments due"), session.nudgeDues) { on -> vm.updateNudgeSettings { it.copy(nudgeDues = on) } }
                    SwitchRow(Strings.localize("Budgets running out"), session.nudgeBudgets) { on -> vm.updateNudgeSettings { it.copy(nudgeBudgets = on) } }
                    SwitchRow(Strings.localize("Captured payments to review"), session.nudgeCaptured) { on -> vm.updateNudgeSettings { it.copy(nudgeCaptured = on) } }
                    SwitchRow(Strings.localize("Weekly summary"), session.nudgeWeekly) { on -> vm.updateNudgeSettings { it.copy(nudgeWeekly = on) } }
                    SwitchRow(Strings.localize("Nothing recorded for a while"), session.nudgeIdle) { on -> vm.updateNudgeSettings { it.copy(nudgeIdle = on) } }
                }
                SettingsDivider()
                // Equal hours mean quiet hours are off, as the quiet hours row elsewhere shows them.
                SettingsRow(
                    Icons.Outlined.Bedtime,
                    Strings.localize("Quiet hours"),
                    { editQuietHours.value = true },
                    subtitle = if (session.quietStartHour == session.quietEndHour) Strings.localize("Off")
                        else Strings.localize("%s to %s", formatHour(session.quietStartHour), formatHour(session.quietEndHour)),
                )
            }
        }
        if (editQuietHours.value) {
            QuietHoursDialog(session, { editQuietHours.value = false }) { start, end ->
                vm.updateNudgeSettings { it.copy(quietStartHour = start, quietEndHour = end) }
                editQuietHours.value = false
            }
        }
    }

    @Composable
    private fun SwitchRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, Modifier.weight(1f), color = onSurfaceColor())
            Switch(checked = checked, onCheckedChange = onChange)
        }
    }

    /** Start and end hour, each stepped by an hour round the clock; Save hands both on. */
    @Composable
    private fun QuietHoursDialog(session: VaultSessionState, onDismiss: () -> Unit, onSave: (Int, Int) -> Unit) {
        val start = remember { mutableIntStateOf(session.quietStartHour) }
        val end = remember { mutableIntStateOf(session.quietEndHour) }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = { onSave(start.intValue, end.intValue) }) { Text(Strings.localize("Save")) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(Strings.localize("Cancel")) } },
            title = { Text(Strings.localize("Quiet hours")) },
            text = {
                Column {
                    HourStepper(Strings.localize("From"), start.intValue) { start.intValue = it }
                    HourStepper(Strings.localize("To"), end.intValue) { end.intValue = it }
                }
            },
            containerColor = surfaceColor(),
        )
    }

    @Composable
    private fun HourStepper(label: String, hour: Int, onChange: (Int) -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            TextButton(onClick = { onChange((hour + 23) % 24) }) { Text("−") }
            Text(formatHour(hour))
            TextButton(onClick = { onChange((hour + 1) % 24) }) { Text("+") }
        }
    }
}
