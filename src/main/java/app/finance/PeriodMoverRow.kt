/*
 * One named row that compares a current-period amount with a previous-period amount and their
 * delta.
 */
package app.finance

internal data class PeriodMoverRow(
    val name: String,
    val currentMinor: Long,
    val previousMinor: Long,
    val deltaMinor: Long,
)
