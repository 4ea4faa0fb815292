package app.finance

import app.ledger.model.BudgetEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import java.time.LocalDate
import java.time.ZoneId

// The finance names app/reminders/ReminderDispatcher.kt and DashboardLoader.kt import, for what app.finance holds
// under other names.

/** The kinds of nudge text: [ReminderType], as the dispatcher names it. */
typealias ReminderKind = ReminderType

/** An instant's calendar date in [zone]. */
fun localDateOf(zone: ZoneId, epochMs: Long): LocalDate = CashFlowForecaster.toLocalDate(zone, epochMs)

/** The category walks of [LedgerUtils] (resolveRootNode: an entry's topmost category). */
typealias CategoryMatcher = LedgerUtils

/** The budgets' progress over a month's entries, as [AnalyticsCalculator.buildBudgetProgress] works it out. */
internal object RecurrenceCalculator {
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

/** A typed price in [currency]'s minor units, or null when the text is no amount (CurrencyFormatter.parseMinorUnitsLocale). */
fun String.toMoneyMinorUnits(currency: String): Long? = CurrencyFormatter.parseMinorUnitsLocale(this, currency)
