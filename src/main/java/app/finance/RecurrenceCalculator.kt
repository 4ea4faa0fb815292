/*
 * Every member forwards its arguments, in the same order, to AnalyticsCalculator and keeps no
 * state of its own. So each result, and what happens on an empty list or an odd cadence, is
 * exactly what the calculator gives.
 */
package app.finance

import app.ledger.model.BudgetEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.TransactionEntity

/** The due-date, holdings and budget steps of [AnalyticsCalculator] under the name ReportBuilder, LedgerSyncTask and DashboardLoader call them by. */
internal object RecurrenceCalculator {
    fun nextDueDate(anchorDay: Int, fromEpochMs: Long, cadence: String): Long =
        AnalyticsCalculator.nextDueDate(anchorDay, fromEpochMs, cadence)

    /**
     * Goes through nextDueDate rather than the calculator directly, so both names always return
     * the same date for the same anchor day, start time and cadence.
     */
    fun nextOccurrence(anchorDay: Int, fromEpochMs: Long, cadence: String): Long = nextDueDate(anchorDay, fromEpochMs, cadence)

    /**
     * The Int comes straight from AnalyticsCalculator.dayOfMonthFor; nothing here checks or clamps
     * it.
     */
    fun scheduleOf(plan: PlannedPaymentEntity): Int = AnalyticsCalculator.dayOfMonthFor(plan)

    fun holdingsSummary(baseCurrency: String, holdings: List<HoldingEntity>): PortfolioSummary =
        AnalyticsCalculator.summarizeHoldings(baseCurrency, holdings)

    /**
     * The argument order matches the calculator's parameter list, so callers reorder nothing.
     */
    fun buildBudgetProgress(
        budgets: List<BudgetEntity>,
        entries: List<TransactionEntity>,
        baseCurrency: String,
        firstDayOfMonthMs: Long,
        monthFraction: Float,
        categories: List<CategoryEntity>,
    ): List<BudgetProgress> =
        AnalyticsCalculator.buildBudgetProgress(budgets, entries, baseCurrency, firstDayOfMonthMs, monthFraction, categories)
}
