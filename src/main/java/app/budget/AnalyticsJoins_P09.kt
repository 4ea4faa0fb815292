package app.budget

import app.finance.AnalyticsBundle
import app.finance.AnalyticsDateRange

// The analytics sections' (ScheduledAndPlacesContent, SummaryItems) names for the bundle's figures.

/** The range's length in whole days (the scheduled list's "next %s days"). */
val AnalyticsDateRange.days: Long get() = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(endEpochMs - startEpochMs)

/** The range the figures cover, whose [name] is its preset's label (the top places card's subtitle). */
val AnalyticsBundle.primary: AnalyticsDateRange get() = range
val AnalyticsDateRange.name: String get() = preset.label
