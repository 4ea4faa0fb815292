/*
 * Compares two labelled periods by minor-unit inflow, outflow and net, with nullable percentage
 * changes and top expense movers. The file-level Suppress silences the exposed-parameter-type
 * diagnostic.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.finance

data class PeriodComparisonReport(
    val currentLabel: String,
    val previousLabel: String,
    val currentInflowMinor: Long,
    val previousInflowMinor: Long,
    val currentOutflowMinor: Long,
    val previousOutflowMinor: Long,
    val currentNetMinor: Long,
    val previousNetMinor: Long,
    val inflowDeltaPct: Float?,
    val outflowDeltaPct: Float?,
    val topExpenseMovers: List<TopCategoryMover>,
)
