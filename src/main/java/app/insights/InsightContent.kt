/*
 * Turns a spending-nature summary into one stat row: the weekday and weekend minor-unit totals are
 * formatted by the currency formatter and handed to statRow as two labelled figures.
 */
package app.insights

import androidx.compose.runtime.Composer
import app.budget.CurrencyFormatter
import app.budget.Figure
import app.budget.of
import app.budget.statRow
import app.finance.FinancialHealthExtras
import app.finance.SpendingNatureSummary
import app.language.Strings

/** The daily average card's body (SummaryItems kind 12): the period's spending on weekdays and on weekends. */
class InsightContent(
    val nature: SpendingNatureSummary, val formatter: CurrencyFormatter, val extras: FinancialHealthExtras, val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Only the composer is read; scope and the change bits are dropped, and statRow gets 0.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = statRow(
        arrayOf(Figure(Strings.label("Weekdays"), formatter.of(nature.weekdaySpendMinor), null),
            Figure(Strings.label("Weekends"), formatter.of(nature.weekendSpendMinor), null)), composer as Composer, 0)
}
