@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ledger.data

import app.finance.AnalyticsBundle
import app.finance.FinanceUtils
import app.finance.ShoppingUnitGroup

// The data names app/ledger/ui/ComposeLambda.kt reads.

/** The analytics report (ReportComponents' AnalyticsData). */
typealias SpendingSummary = AnalyticsBundle

/** A unit group of the unit picker (its options are the units). */
typealias OptionGroup = ShoppingUnitGroup

/** The count-and-noun wording ("2 holdings"). */
typealias Words = FinanceUtils

/** Spending split into weekdays and weekends (minor units). */
data class WeekSplit(val weekdayTotal: Long, val weekendTotal: Long)

/** The scheduled bills' yearly amount (minor units). */
data class BillStats(val yearlyAmount: Long)
