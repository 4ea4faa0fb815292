package app.finance

/** A bucket in the cash-flow chart. */
data class CashFlowBucket(val label: String, val inflowMinor: Long, val outflowMinor: Long, val netMinor: Long)
