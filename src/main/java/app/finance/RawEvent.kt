package app.finance

/** Raw event with its due time, amount and payment flags. */
data class RawEvent(
    val id: String,
    val title: String,
    val txType: String,
    val cadence: String,
    val dueMs: Long,
    val amountBaseMinor: Long,
    val isOverdue: Boolean,
    val autoPay: Boolean,
    val accountName: String?,
)
