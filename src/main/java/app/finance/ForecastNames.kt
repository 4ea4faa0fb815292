@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.finance

import app.ledger.model.DebtEntity
import app.ledger.model.TransactionEntity
import java.time.LocalDate

// The names CashFlowForecaster and AnalyticsCalculator call the forecast pieces, schedules and rows by.

typealias Expense = ForecastEvent
typealias BalanceSnapshot = ForecastPoint
typealias Confidence = ForecastReadiness
internal typealias RepeatCadence = AnalyticsCalculator

fun BudgetItem(name: String, spentMinor: Long, projectedMinor: Long, limitMinor: Long, willExceedOn: LocalDate?) =
    BudgetForecast(name, spentMinor, projectedMinor, limitMinor, willExceedOn)

fun GoalItem(name: String, remainingMinor: Long, projectedDate: LocalDate?, targetDate: LocalDate?, requiredMonthlyMinor: Long?) =
    GoalForecast(name, remainingMinor, projectedDate, targetDate, requiredMonthlyMinor)

fun CategoryTree.visibleTransactions(transactions: List<TransactionEntity>, accounts: List<app.ledger.model.AccountEntity>) =
    excludeOutOfScopeTransfers(transactions, accounts)

/** What is still owed on a debt (the forecast's and the debt summary's amount). */
val DebtEntity.amountMinor: Long get() = remainingAmountMinor
val DebtEntity.dueDateEpochMs: Long? get() = dueAtEpochMs

fun TransactionEntity.isDueNow(): Boolean = CategoryTree.isDueNow(this)

// UpcomingItemsBuilder's names for its rows and a reminder's id; Forecast's for its readiness.
typealias ScheduleEntry = DueItem
typealias Readiness = ForecastReadiness
val DueItem.epochMs: Long get() = dueAtEpochMs
val app.ledger.model.ReminderEntity.reminderId: String get() = id

// The story, nudge, report and statement classes' names for their parts.
typealias StoryTone = CardTone
typealias NudgeMoment = ReminderType
typealias NudgeChannel = ReminderCategory
typealias TopCategoryMover = PeriodMoverRow
typealias ExtractedTxn = StatementRow

/** The forecast's event and budget rows under the names Forecast declares its lists with. */
typealias CashFlowEvent = ForecastEvent
typealias BudgetPace = BudgetForecast

/** The cash-flow forecast under the forecast share's name for it (ShareForecastAction reads its currency). */
typealias Currency = Forecast

/** The kinds of story card (IncomeEstimateContent's name for them). */
typealias StoryKind = CardKind
