package app.ledger.ui

import app.finance.AnalyticsBundle
import app.finance.PeriodComparisonReport
import app.finance.SpendingNatureSummary
import app.raltezo.ui.uncheckedCast

// The own names app/ledger/ui/DashboardTabsContent.kt builds its sections by.

/** The line over every tab: the range, the currency, the accounts left out and the currencies without a rate. */
fun PeriodSelectorContent(excludedCount: Int, bundle: AnalyticsBundle, currency: String, unconverted: List<*>) =
    ExcludedAccountsNote(excludedCount, bundle, currency, uncheckedCast(unconverted))

/** A tapped card of the credit utilisation list, written to the limit being edited (StateSetterCallback 0). */
typealias DebtDetailAction = StateSetterCallback

/** The spending by category card (ComposeLambda kind 11). */
typealias SpendBreakdownContent = ComposeLambda

val AnalyticsBundle.spending: SpendingNatureSummary get() = spendingNature
val SpendingNatureSummary.merchants: ArrayList<*> get() = topMerchants
val AnalyticsBundle.cashFlow: PeriodComparisonReport get() = periodComparison
val PeriodComparisonReport.movers: List<*> get() = topExpenseMovers
