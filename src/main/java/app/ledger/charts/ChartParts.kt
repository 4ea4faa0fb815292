package app.ledger.charts

import androidx.compose.runtime.Composer
import app.budget.CurrencyFormatter
import app.budget.StatItem
import app.budget.labeledValue
import app.budget.spendingByCategoryCard
import app.ledger.ui.ActionButtonContent

// app/ledger/ui/ComposeLambda.kt's chart names are app/budget/ReportComponents.kt's widgets under other names.

/** The report's amount formatter (ReportComponents' ReportSettings). */
typealias AmountFormatter = CurrencyFormatter

/** A stat column (ReportComponents' StatItem). */
typealias StatRow = StatItem

object ChartParts {
    /** A labelled value over a share bar (ReportComponents' labeledValue). */
    fun shareBar(label: String, value: String, fraction: Float, barColor: Long, subtitle: String?, valueColor: Long,
                 composer: Composer, changed: Int, defaultMask: Int) =
        labeledValue(label, value, fraction, barColor, subtitle, valueColor, composer, changed, defaultMask)

    /** A row of stat columns (ReportComponents' statRow). */
    fun statRows(items: Array<StatItem>, composer: Composer, changed: Int) = app.budget.statRow(items, composer, changed)

    /** The spending-by-category card (ReportComponents' spendingByCategoryCard). */
    fun summaryCard(summary: app.finance.AnalyticsBundle?, source: c2.a_2?, formatter: AmountFormatter?, composer: Composer, changed: Int) =
        spendingByCategoryCard(summary!!, source!!, formatter!!, composer, changed)

    /** The chart card's "Save CSV" and "Share" button contents (ActionButtonContent 14 and 15). */
    @JvmField val primaryButtonContent: m1.g_2 = m1.g_2(ActionButtonContent(14), false, -1518123466)
    @JvmField val secondaryButtonContent: m1.g_2 = m1.g_2(ActionButtonContent(15), false, 1733095357)
}
