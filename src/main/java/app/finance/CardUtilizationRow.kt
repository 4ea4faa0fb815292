package app.finance

/** Credit-card utilization row. */
data class CardUtilizationRow(
    val accountId: String,
    val name: String,
    val lastFour: String,
    val usedBaseMinor: Long,
    val limitBaseMinor: Long,
    val availableBaseMinor: Long,
    val utilizationPercent: Float?,
)
