package app.category

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.language.Strings

/** The payment detection card's subtitle line: [title] with its two figures, in [color]. */
@Composable
fun SummaryLine(title: String, budgetId: Long, ledgerId: Long, color: Color) {
    Text(Strings.getString(title, budgetId, ledgerId), color = color, fontSize = 12.sp)
}

/** The card's notification-access button: it opens the access settings while access is on, else asks for it. */
@Composable
fun NotificationAccessLabel(enabled: State<Boolean>) {
    Text(Strings.localize(if (enabled.value) "Notification Settings" else "Enable Notification Access"))
}
