/*
 * Bundles minor-unit dashboard totals, a whole-number savings rate, and weekly inflow and outflow
 * lists.
 */
package app.finance

data class DashboardMetrics(
    val netWorthMinor: Long,
    val inflowMinor: Long,
    val outflowMinor: Long,
    val netSavingsMinor: Long,
    val savingsRatePercent: Int,
    val weeklyInflow: List<Long>,
    val weeklyOutflow: List<Long>,
)
