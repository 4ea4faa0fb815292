/*
 * Describes one day's spending: total, transaction count, level, label and whether it is future.
 */
package app.finance

data class DailySpendCell(
    val dayStartMs: Long,
    val dayOfMonth: Int,
    val label: String,
    val totalMinor: Long,
    val txCount: Int,
    val level: Int,
    val isFuture: Boolean,
)
