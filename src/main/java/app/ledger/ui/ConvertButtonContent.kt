/*
 * Builds the inside of the convert button: an icon, a spacer, then a label whose wording depends
 * on whether only completed items are converted. In completed mode the amount comes from
 * summary.completedTotalCents and the count from selectedItems. Otherwise the label uses only the
 * size of items.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.CurrencyFormatter
import app.finance.FinanceUtils
import app.finance.ShoppingListSummary
import app.icons.ConvertIcon
import app.language.Strings
import app.theme.AppTheme

/** Content of the button that converts a shopping list (or its completed items) into an expense. */
class ConvertButtonContent(
    private val completed: Boolean,
    private val summary: ShoppingListSummary,
    private val selectedItems: List<*>,
    private val hideAmounts: Boolean,
    private val currencyCode: String,
    private val items: List<*>,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        Icon(ConvertIcon, null, Modifier.size(17.dp))
        Spacer(Modifier.width(8.dp))
        val totalEstimatedCents =
            if (completed) {
                summary.completedTotalCents
            } else {
                summary.totalCents
            }
        val text =
            if (completed) {
                // A zero or negative completed total drops the amount from the label, so 3
                // completed items with no prices read "Convert 3 Completed to Expense".
                if (totalEstimatedCents > 0L) {
                    // When hideAmounts is set, the amount is replaced by a fixed bullet string
                    // instead of being formatted, so the count stays visible while the value is
                    // masked.
                    Strings.translate(
                        "Convert %s Completed (%s)",
                        selectedItems.size,
                        if (hideAmounts) {
                            "••••"
                        } else {
                            CurrencyFormatter.formatMoney(
                                totalEstimatedCents,
                                currencyCode,
                            )
                        },
                    )
                } else {
                    Strings.translate("Convert %s Completed to Expense", selectedItems.size)
                }
            } else {
                // The whole-list label shows only the pluralized item count and never an amount.
                Strings.translate("Convert Entire List (%s)", FinanceUtils.pluralize(items.size, "item"))
            }
        Text(
            text = text,
            color = AppTheme.onPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
