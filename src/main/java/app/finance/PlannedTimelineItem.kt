package app.finance

/** One planned transaction on the timeline, with the running balance after it. */
data class PlannedTimelineItem(
    val id: String,
    val title: String,
    val txType: String,
    val cadence: String,
    val dueAtEpochMs: Long,
    val dueDateLabel: String,
    val amountBaseMinor: Long,
    val runningBalanceMinor: Long,
    val isOverdue: Boolean,
    val autoPay: Boolean,
    val accountName: String?,
)
