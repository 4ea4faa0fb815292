/*
 * Draws a type toggle button's caption: one centred, padded text whose colour and weight follow
 * the selection flag, with the count appended to the label.
 */
package app.ledger.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/** A type button's text: "[label] ([count])", bold when [selected]. */
@Composable
fun TypeToggleLabel(selected: Boolean, label: String, count: Int) {
    // For example, label "Expense", count 3 and selected give "Expense (3)" in SemiBold onAccent
    // colour; unselected, it is Normal weight in textPrimary.
    Text(
        "$label ($count)",
        Modifier.padding(vertical = 10.dp),
        color = if (selected) AppTheme.onAccent() else AppTheme.textPrimary(),
        fontSize = 14.sp,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        textAlign = TextAlign.Center,
    )
}
