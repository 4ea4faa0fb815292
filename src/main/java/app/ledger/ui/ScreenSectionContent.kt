/*
 * A composable content block that chooses one of three small text elements by branch, each built
 * from localItems. They are a card titled with the item count, a warning that lists up to three
 * items, or a line with the count of suggestions to confirm. The scope argument is not read.
 */
package app.ledger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.sp
import app.category.Card
import app.language.Strings
import app.ui.screens.ValueExtractor
import app.theme.AppTheme

class ScreenSectionContent(
    val branch: Int,
    val localItems: ArrayList<Any?>,
) {
    @Composable
    operator fun invoke(scope: Any?) {
        when (branch) {
            0 -> {
                Card(Strings.format("Savings goals (%s)", localItems.size))
            }
            1 -> {
                val message = Strings.format("Several due dates passed, so Auto-pay has not recorded them. ")
                // remember keeps one ValueExtractor instance across recompositions, and it is used
                // as the transform that turns each item into text.
                val formatItem = remember { ValueExtractor(25) }
                // Only the first three overdue entries are listed.
                val items = localItems.take(3).joinToString(", ", transform = formatItem)
                Text(text = message + items, color = AppTheme.getInverseColor(), fontSize = 13.sp)
            }
            else -> {
                Text(text = Strings.format("Confirm all suggested (%d)", localItems.size), fontSize = 13.sp)
            }
        }
    }
}
