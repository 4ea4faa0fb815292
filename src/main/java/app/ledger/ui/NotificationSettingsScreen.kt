/*
 * Draws the notification settings screen: a header and four cards in one scrolling column, plus a
 * quiet-hours dialog and a voice dialog that show while their flags are true. The route calls
 * Content, which goes to NotificationSettingsContent; that opens a restart group, runs the private
 * composable screen with the lowered composer and registers ItemActionHandler kind 2 to redraw it.
 * The screen mirrors the session into a state the cards read, and both dialogs write their choices
 * through vm.updateNudgeSettings before clearing their flag.
 */
package app.ledger.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import app.category.CleanCard
import app.category.ScreenHeader
import app.finance.Language
import app.finance.label
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.theme.backgroundColor
import app.ledger.theme.surfaceColor
import app.ledger.ui.components.ScreenPadding
import app.ledger.ui.components.SectionSpacing
import app.raltezo.ui.uncheckedCast
import app.settings.IconCache
import app.ui.screens.ComposeContentLambda
import com.raltezo.app.security.VaultSessionState

/**
 * The "notifications" route's screen: the first commit's groups in one scrolling column, "Send notifications"
 * (HomeScreenSections kind 3), the voice row (ComposeContentLambda kind 8), the five nudge switches (kind 9) and quiet
 * hours with the test notification (SmartPasteSlot mode 0); it holds their states and the two dialogs they open.
 */
object NotificationSettingsScreen {
    /** The screen as the route (IconRouteLambda) calls it. */
    @JvmStatic
    fun Content(vm: MainViewModel, onBack: Function0<*>, composer: Composer, changed: Int) = NotificationSettingsContent(vm, onBack, composer, changed)

    /** The screen, redrawn by its restart lambda ItemActionHandler (kind 2). */
    @JvmStatic
    fun NotificationSettingsContent(vm: MainViewModel, onBack: Function0<*>, composer: Composer, changed: Int) {
        // startRestartGroup and endRestartGroup must pair, so nothing between them may leave the
        // method early.
        val c = composer.startRestartGroup(-1187734046)
        val screen: @Composable () -> Unit = { screen(vm, onBack) }
        // Calling the lambda with the group's composer and changed 0 draws the screen inside this
        // restart group.
        uncheckedCast<(Composer, Int) -> Unit>(screen)(c, 0)
        // endRestartGroup gives null when the group read no state; otherwise Compose later calls
        // ItemActionHandler kind 2 to redraw the screen with the same vm, onBack and changed.
        c.endRestartGroup()?.updateScope(uncheckedCast(ItemActionHandler(vm, onBack, changed, 2)))
    }

    @Composable
    private fun screen(vm: MainViewModel, onBack: Function0<*>) {
        // Back (the system's, as the header's arrow) leaves for the screen before it.
        BackHandler { onBack() }
        val context = LocalContext.current
        val session = vm.session.collectAsState().value
        // The state is created once and overwritten with the newest session on every
        // recomposition, so cards holding sessionState read current values.
        val sessionState = remember { mutableStateOf(session) }
        sessionState.value = session
        // The flags are typed Any? because the cards set them as untyped states; the dialogs below
        // open only on exactly true.
        val quietHours = remember { mutableStateOf<Any?>(false) }
        val voiceSheet = remember { mutableStateOf<Any?>(false) }
        val alert = remember { mutableStateOf<Any?>(false) }
        // The Send notifications card uses this launcher to ask for the permission; its result is
        // dropped here, and allowed is read again on the next redraw.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
        // This is read on each recomposition and not observed, so a change made in system settings
        // shows once the screen draws again.
        val allowed = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // The background comes before verticalScroll so it fills the visible area; the padding
        // comes after it, so it scrolls with the content.
        Column(
            Modifier.fillMaxSize().background(backgroundColor()).verticalScroll(rememberScrollState())
                .padding(horizontal = ScreenPadding).padding(top = 8.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(SectionSpacing),
        ) {
            ScreenHeader(Strings.localize("Notifications"), { onBack() }, Icons.AutoMirrored.Filled.ArrowBack, Strings.localize("Back"))
            // Each card's lowered lambda is invoked directly with the card's scope, the current
            // composer and changed 0; kind 3 is the Send notifications group.
            CleanCard(4.dp) { HomeScreenSections(context, launcher, vm, allowed, sessionState, alert, 3).invoke(this, currentComposer, 0) }
            // The voice row gets the current voice from IconCache.language(session); its tap sets
            // voiceSheet to true, opening the voice dialog below.
            CleanCard(4.dp) { ComposeContentLambda(8, IconCache.language(session), voiceSheet).invoke(this, currentComposer, 0) }
            CleanCard(4.dp) { ComposeContentLambda(9, vm, sessionState).invoke(this, currentComposer, 0) }
            // Mode 0 is the quiet-hours group, which gets the quietHours flag the dialog below
            // waits for.
            CleanCard(4.dp) { SmartPasteSlot(0, quietHours, sessionState, vm)(this) }
        }
        if (quietHours.value == true) {
            // The copy call replaces only the two quiet hours and keeps every other nudge setting;
            // the update runs before the flag closes the dialog.
            QuietHoursDialog(session, { quietHours.value = false }) { start, end ->
                vm.updateNudgeSettings { it.copy(quietStartHour = start, quietEndHour = end) }
                quietHours.value = false
            }
        }
        if (voiceSheet.value == true) {
            // confirmButton is empty because tapping a voice both saves it and closes the dialog.
            AlertDialog(
                onDismissRequest = { voiceSheet.value = false },
                confirmButton = {},
                title = { Text(Strings.translate("How should we talk?")) },
                text = {
                    Column {
                        // One button per Language entry; its key is what gets stored as
                        // nudgeVoice.
                        Language.entries.forEach { voice ->
                            TextButton({ vm.updateNudgeSettings { it.copy(nudgeVoice = voice.key) }; voiceSheet.value = false }) {
                                Text(Strings.translate(voice.label))
                            }
                        }
                    }
                },
                containerColor = surfaceColor(),
            )
        }
    }

    /** Start and end hour, each stepped by an hour round the clock; Save hands both on. */
    @Composable
    private fun QuietHoursDialog(session: VaultSessionState, onDismiss: () -> Unit, onSave: (Int, Int) -> Unit) {
        // remember has no key, so the hours are read from the session once per opening; later
        // session changes do not reset them while the dialog is open.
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
            // Adding 23 and taking the remainder steps back one hour with wrap-around: 0 gives 23,
            // where 0 - 1 would give -1.
            TextButton(onClick = { onChange((hour + 23) % 24) }) { Text("−") }
            Text(NotificationSettingsContent.formatHour(hour))
            // Stepping forward wraps too: 23 gives (23 + 1) % 24 = 0.
            TextButton(onClick = { onChange((hour + 1) % 24) }) { Text("+") }
        }
    }
}

/** The hour label of the quiet-hours rows (SmartPasteSlot mode 0): 22 gives "22:00". */
object NotificationSettingsContent {
    /**
     * %02d pads to two digits, so 7 gives "07:00" and 22 gives "22:00".
     */
    fun formatHour(hour: Int): String = String.format("%02d:00", hour)
}
