package app.finance

/** Materialized budget state. */
data class BudgetState(
    val id: String,
    val name: String,
    val spentMinor: Long,
    val limitMinor: Long,
    val currency: String,
)
