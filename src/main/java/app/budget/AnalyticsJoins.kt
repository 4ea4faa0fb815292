@file:Suppress("EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.budget

import app.finance.AnalyticsBundle
import app.finance.AnalyticsDateRange

// The analytics sections' (ScheduledAndPlacesContent, SummaryItems) names for the bundle's figures.

/** The range's length in whole days (the scheduled list's "next %s days"). */
val AnalyticsDateRange.days: Long get() = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(endEpochMs - startEpochMs)

/** The range the figures cover, whose [name] is its preset's label (the top places card's subtitle). */
val AnalyticsBundle.primary: AnalyticsDateRange get() = range
val AnalyticsDateRange.name: String get() = preset.label

// The summary sections' (SummaryItems) names for the bundle's reports and their figures.
val AnalyticsBundle.forecast: app.finance.BalanceForecastReport get() = balanceForecast
val AnalyticsBundle.accountRows: List<app.finance.AccountBalanceRow> get() = accountBalances
val AnalyticsBundle.categoryRows: List<app.finance.CategoryNetBalanceRow> get() = categoryNetBalances
val AnalyticsBundle.comparison: app.finance.PeriodComparisonReport get() = periodComparison
val AnalyticsBundle.healthExtras: app.finance.FinancialHealthExtras get() = financialHealth
val app.finance.BalanceTrendReport.changeMinor: Long get() = deltaMinor
val app.finance.BalanceForecastReport.projectedBalanceMinor: Long get() = endBalanceMinor
val app.finance.BalanceForecastReport.daysAhead: Int get() = horizonDays
val app.finance.BalanceForecastReport.scheduledNetMinor: Long get() = netMinor
val app.finance.BalanceForecastReport.upcoming: ArrayList<*> get() = timeline
val app.finance.FinancialHealthExtras.runwayMonths: Float? get() = emergencyRunwayMonths
val app.finance.FinancialHealthExtras.hasEnoughHistory: Boolean get() = averagesAvailable
val app.finance.FinancialHealthExtras.dailyAverageMinor: Long get() = avgDailySpendMinor

/** A summary list card's rows (accounts kind 0, categories kind 1): the chart cards' bar lists. */
typealias RowListContent = ChartCardContent

/** The "Coming up" card's list of planned payments: the scheduled list (kind 0). */
typealias UpcomingContent = ScheduledAndPlacesContent

/** One entry of a summary card's legend: a label over its value. */
typealias LegendEntry = Figure
