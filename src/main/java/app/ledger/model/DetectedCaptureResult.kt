/*
 * Pairs a capture action with the transaction it produced, which may be null.
 */
package app.ledger.model

data class DetectedCaptureResult(
    val action: CaptureAction,
    val transaction: TransactionEntity?,
)
