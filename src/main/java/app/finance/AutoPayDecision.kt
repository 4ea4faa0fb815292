package app.finance

/**
 * Decision taken on whether to enable auto-pay for a planned payment.
 */
data class AutoPayDecision(
    val plannedId: String,
    val title: String,
    val count: Int,
    val amountMinor: Long,
    val currency: String,
    val enableAutoPay: Boolean,
)
