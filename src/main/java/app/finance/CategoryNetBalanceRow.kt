/*
 * Immutable row holding a category's identity and color, minor-unit inflow, outflow and net
 * totals, and transaction count.
 */
package app.finance

data class CategoryNetBalanceRow(
    val categoryId: String,
    val name: String,
    val colorHex: String,
    val inflowMinor: Long,
    val outflowMinor: Long,
    val netMinor: Long,
    val txCount: Int,
)
