/*
 * Pairs a date preset with its resolved start and end instants and label.
 */
package app.finance

internal data class AnalyticsDateRange(
    val preset: DatePreset,
    val startEpochMs: Long,
    val endEpochMs: Long,
    val label: String,
)
