package app.finance

/** One row of a breakdown. */
data class BreakdownItem(
    val id: String,
    val name: String,
    val colorHex: String,
    val amountMinor: Long,
    val txCount: Int,
    val ratio: Float,
)
