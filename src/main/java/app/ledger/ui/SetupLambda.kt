/*
 * Shows a card that offers reminders with two actions. Enabling is handed to the caller's onClick,
 * while dismissal goes straight to the view model's dismissReminderPrompt.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.theme.AppTheme
import app.ui.components.CleanCard

/** List item asking the user to turn on reminders before due dates. */
@Composable
fun ReminderPromptCard(
    onClick: () -> Unit,
    state: MainViewModel
) {
    CleanCard {
        Text(
            Strings.translate("Never miss a last date"),
            color = AppTheme.primaryColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            Strings.translate("Get a friendly (and slightly cheeky) nudge before bills, card dues and budgets slip."),
            color = AppTheme.onSurfaceColor,
            fontSize = 13.sp
        )
        Row {
            TextButton(onClick = onClick) {
                Text(Strings.translate("Enable reminders"))
            }
            // "Not now" calls the passed view model directly instead of using a callback. So this
            // card depends on MainViewModel, while the enable path does not.
            TextButton(onClick = { state.dismissReminderPrompt() }) {
                Text(Strings.translate("Not now"))
            }
        }
    }
}
