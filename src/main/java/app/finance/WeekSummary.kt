/*
 * Holds this week's and last week's totals in minor units, with the top category and entry count.
 */
package app.finance

internal data class WeekSummary(
    val thisWeekMinor: Long,
    val lastWeekMinor: Long,
    val topCategory: String,
    val entries: Int,
)
