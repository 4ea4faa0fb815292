package app.nudge

import app.ledger.model.CaptureStatus

/**
 * What [NudgeHelper.captureTransaction] did with a payment text: [saved] is true when a pending
 * record was created or refreshed. The payment's details are filled once the text parsed as one;
 * [status] is null when nothing reached the ledger.
 */
data class DetectedCaptureResult(
    val saved: Boolean,
    val status: CaptureStatus? = null,
    val transactionId: String? = null,
    val merchant: String? = null,
    val amountMinor: Long = 0L,
    val currency: String = "",
    val accountId: String? = null,
    val sourceLabel: String = "",
    val isRefund: Boolean = false,
)
