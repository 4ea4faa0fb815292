/*
 * Provides column content whose meaning depends on mode, and the suppression allows the class to
 * extend a receiver function type. The shared state holds different things per mode: mode 0 sets
 * it to true from the quiet-hours row, while modes 1 and the sheet read and write it as the pasted
 * String. Settings must hold a VaultSessionState in mode 0, but in mode 1 it is passed as is to
 * parseSmartPaste. The sheet mode nests a new mode-1 instance built from the same state, settings
 * and view model, so the card inside the sheet edits the same text. State and settings are read
 * during composition, so changing them recomposes this content.
 */
@file:Suppress("SUPERTYPE_IS_EXTENSION_OR_CONTEXT_FUNCTION_TYPE")

package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bedtime
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ledger.actions.MainViewModel
import app.coroutine.ComposeStates
import app.language.Strings
import app.ledger.theme.ColorTheme
import com.raltezo.app.security.VaultSessionState

/**
 * Column content chosen by [mode]: 0 is the quiet-hours settings group, 1 is the smart paste card
 * and any other value is the smart paste bottom sheet.
 */
class SmartPasteSlot(
    val mode: Int,
    val state: MutableState<Any?>,
    val settings: State<*>,
    val viewModel: MainViewModel,
) : @Composable ColumnScope.() -> Unit {
    /**
     * The ColumnScope receiver is not used directly; the content is simply emitted into the
     * caller's column.
     */
    @Composable
    override fun invoke(p1: ColumnScope) {
        when (mode) {
            0 -> {
                val icon = Icons.Outlined.Bedtime
                val title = Strings.text("Quiet hours")
                // Both hours come from casting settings.value, which throws if it holds any other
                // type.
                val quietStartHour = (settings.value as VaultSessionState).quietStartHour
                val quietEndHour = (settings.value as VaultSessionState).quietEndHour
                // Equal start and end hours mean quiet hours are off. Otherwise the subtitle shows
                // both hours as formatted by formatHour.
                val quietSubtitle = if (quietStartHour == quietEndHour) {
                    Strings.text("Off")
                } else {
                    Strings.text("%s to %s", NotificationSettingsContent.formatHour(quietStartHour), NotificationSettingsContent.formatHour(quietEndHour))
                }
                // Tapping the row writes true into the shared state, which the caller must treat
                // as a flag in this mode.
                ComposeStates.Card(icon, title, { state.value = true }, subtitle = quietSubtitle)
                ComposeStates.dividerOf()
                // This row is a separate action that only asks the view model to send a test
                // notification.
                ComposeStates.Card(Strings.icon(), Strings.text("Send a test notification"), { viewModel.sendTestNotification() })
            }
            1 -> {
                Text(
                    text = Strings.text("Smart Paste Payment Alert"),
                    color = ColorTheme.onSurface(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = Strings.text("Paste an SMS or notification alert (or use Android Share \u2192 RalteZo directly)."),
                    color = ColorTheme.onSurfaceVariant(),
                    fontSize = 12.sp,
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The state must already hold a String before this mode composes. A null or
                // non-String value makes the cast throw.
                OutlinedTextField(
                    value = state.value as String,
                    onValueChange = { state.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(Strings.text("SMS Text / Notification")) },
                    placeholder = { Text(Strings.text("Paste the alert here")) },
                    maxLines = 4,
                    minLines = 2,
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The button stays disabled while the text is blank, so text made only of
                // whitespace cannot be submitted.
                Button(
                    onClick = { viewModel.parseSmartPaste(state.value as String, settings.value) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !(state.value as String).isBlank(),
                    shape = RoundedCornerShape(12),
                    colors = ButtonDefaults.buttonColors(containerColor = ColorTheme.card()),
                ) {
                    Text(text = Strings.text("Test / Paste"))
                }
            }
            else -> {
                // The padding is applied horizontally and then at the bottom, leaving 20 dp at
                // each side and 32 dp below the sheet content.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Text(
                        text = Strings.text("Smart paste"),
                        color = ColorTheme.onSurface(),
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // This recursion ends, because the nested instance always uses mode 1 and
                    // never reaches this branch again.
                    ComposeStates.CleanCard(
                        color = ColorTheme.surface(),
                        cornerRadius = 14,
                        content = SmartPasteSlot(1, state, settings, viewModel),
                    )
                }
            }
        }
    }
}
