/*
 * Shows a portfolio's total value, its gain against cost basis in money and percent, and the cost
 * basis itself. Kind 0 wraps a CleanCard around a second instance of kind 1, which reads
 * PortfolioSummary and holdingsState. When holdingsState is empty, the caption becomes "No
 * holdings yet" and the cost-basis line is left out. SectionCardContent wraps this as a composable
 * lambda, passing holdingsState through app.raltezo.ui.uncheckedCast to fit the constructor's
 * type.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.Card
import app.finance.CurrencyFormatter
import app.finance.PortfolioSummary
import app.language.Strings
import app.ledger.model.HoldingWithTransactions
import app.ledger.ui.components.formatMoney
import app.theme.AppTheme
import java.util.Locale

/**
 * The portfolio's overall value, with the gain in money and percent under it.
 * kind 0 wraps the content in a card; kind 1 is the card's content.
 */
private class PortfolioValueContent(
    val portfolio: PortfolioSummary,
    val currencyCode: String,
    val showPercent: Boolean,
    val holdingsState: MutableState<List<HoldingWithTransactions>>,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Card.CleanCard(padding = 18) {
                // Uses the same fields with kind 1, so the card's content reads the same
                // holdingsState.
                PortfolioValueContent(portfolio, currencyCode, showPercent, holdingsState, 1)()
            }

            else -> {
                // The gain is read once and drives both the amount text and the caption colours.
                val gain = portfolio.gainMinor
                Text(
                    Strings.getString("Total Portfolio Value"),
                    color = AppTheme.colors.muted,
                    fontSize = 12.sp,
                    fontWeight = h3.k_2.s
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    CurrencyFormatter.formatMoney(portfolio.totalValueMinor, currencyCode, showPercent = showPercent),
                    color = AppTheme.colors.strong,
                    fontSize = 30.sp,
                    fontWeight = h3.k_2.u,
                    style = AppTheme.moneyTextStyle
                )
                Spacer(Modifier.height(6.dp))
                val gainText = CurrencyFormatter.formatAmount(gain, currencyCode, true, showPercent)
                // Locale.US keeps a dot as the decimal separator. The "+" is added only for
                // non-negative values, because %f signs negatives itself: 5.5 gives "+5.50%",
                // -3.25 gives "-3.25%", and 0.0 gives "+0.00%".
                val percentText = String.format(
                    Locale.US,
                    "%s%.2f%%",
                    if (portfolio.gainPercent >= 0.0) "+" else "",
                    portfolio.gainPercent
                )
                // An empty holdings list takes priority over the gain check. Otherwise a gain of
                // exactly 0 counts with positive gains and takes the primary colours.
                Card.Caption(
                    if (holdingsState.value.isEmpty()) Strings.getString("No holdings yet")
                    else Strings.getString("%s (%s) vs Cost Basis", gainText, percentText),
                    if (holdingsState.value.isEmpty()) AppTheme.colors.secondary
                    else if (gain >= 0L) AppTheme.colors.primary else AppTheme.colors.error,
                    if (holdingsState.value.isEmpty()) AppTheme.colors.secondaryContainer
                    else if (gain >= 0L) AppTheme.colors.primaryContainer else AppTheme.colors.errorContainer
                )
                // Uses the same emptiness test as the caption, so both change together once
                // holdingsState holds its first holding.
                if (holdingsState.value.isNotEmpty()) {
                    Spacer(Modifier.height(10.dp))
                    Text(
                        Strings.getString(
                            "Cost Basis: %s",
                            CurrencyFormatter.formatMoney(portfolio.totalCostMinor, currencyCode, showPercent = showPercent)
                        ),
                        color = AppTheme.colors.muted,
                        fontSize = 12.sp,
                        style = AppTheme.moneyTextStyle
                    )
                }
            }
        }
    }
}

/** The portfolio value card as ProfileListContent names it (SectionCardContent with a portfolio): [PortfolioValueContent] of kind [kind]. */
fun SectionCardContent(portfolio: PortfolioSummary, currencyCode: String, showPercent: Boolean, holdingsState: MutableState<List<Any?>>, kind: Int): @Composable (Any?) -> Unit =
    { PortfolioValueContent(portfolio, currencyCode, showPercent, app.raltezo.ui.uncheckedCast(holdingsState), kind)() }
