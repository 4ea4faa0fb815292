package app.finance

/**
 * Amounts for one name in the current and previous period, in minor units.
 */
data class PeriodMoverRow(
    val name: String,
    val currentMinor: Long,
    val previousMinor: Long,
    val deltaMinor: Long,
)
