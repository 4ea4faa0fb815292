/*
 * Shows income, spending and net amounts in a card. Kind 0 wraps a new kind-1 instance carrying
 * the same values inside CleanCard, and kind 1 lays out the three labeled amounts side by side.
 * Every amount is in cents and is formatted by CurrencyFormatter with the hideAmounts flag passed
 * through.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.common.CleanCard
import app.ledger.common.formatMoney
import app.theme.AppTheme

/** Income / spending / net summary: 0 = the card, other = the row inside it. */
class SummaryCardContent(
    private val incomeCents: Long,
    private val currencyCode: String,
    private val hideAmounts: Boolean,
    private val spendingCents: Long,
    private val kind: Int,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                CleanCard(
                    padding = 12,
                    content = SummaryCardContent(incomeCents, currencyCode, hideAmounts, spendingCents, 1),
                )
            }

            else -> {
                // SpaceBetween pushes income and net to the two edges, with spending spaced
                // between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The extra true argument is passed for income and net but not for spending,
                    // so spending is formatted with the formatter's default for that parameter.
                    LabeledAmount(
                        Strings.translate("Income"),
                        CurrencyFormatter.formatMoney(incomeCents, currencyCode, true, hideAmounts),
                        AppTheme.primary,
                    )
                    // Spending is negated before formatting so it reads as an outflow; for
                    // example, spendingCents 2500 is formatted as -2500.
                    LabeledAmount(
                        Strings.translate("Spending"),
                        CurrencyFormatter.formatMoney(-spendingCents, currencyCode, hideAmounts = hideAmounts),
                        AppTheme.muted,
                    )
                    // Net is income minus spending, so 10000 income and 2500 spending give 7500;
                    // it turns negative whenever spending exceeds income.
                    LabeledAmount(
                        Strings.translate("Net"),
                        CurrencyFormatter.formatMoney(incomeCents - spendingCents, currencyCode, true, hideAmounts),
                        AppTheme.subtle,
                    )
                }
            }
        }
    }
}
