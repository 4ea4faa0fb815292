/*
 * Picks a button's text and styling by caseIndex, for use inside a Compose row, with colors taken
 * from the given AppColors.
 */
package app.voice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.u
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.onAccent
import app.theme.textSecondary

class ButtonLabels(
    private val caseIndex: Int,
    private val labels: AppColors,
) {

    @Composable
    fun RowScope.invoke() {
        // Indexes 0 and 3 both give a secondary-colored Cancel. Any other index outside 0 to 3,
        // such as 4 or -1, falls through to Add Item.
        when (caseIndex) {
            0 -> Text(text = "Cancel", color = labels.textSecondary)
            // Mic is the only label with an explicit font size.
            1 -> Text(text = "Mic", color = labels.accent, fontSize = 12.sp)
            2 -> Text(text = "Add to List", color = labels.onAccent, fontWeight = FontWeight.u)
            3 -> Text(text = "Cancel", color = labels.textSecondary)
            else -> Text(text = "Add Item", color = labels.onAccent, fontWeight = FontWeight.u)

        }
    }
}
