package app.finance

/** Parsed payment details. Amount is given in minor units. */
data class ParsedPayment(
    val merchant: String?,
    val amountMinor: Long,
    val currency: String,
    val txType: String,
    val isRefundOrReversal: Boolean,
    val referenceId: String?,
    val accountLastFour: String?,
    val bankOrAccountHint: String?,
    val sourceApp: String,
)
