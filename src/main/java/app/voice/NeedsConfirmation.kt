/*
 * A PendingState carrying prefilled transaction fields plus the raw note.
 */
package app.voice

internal data class NeedsConfirmation(
    val prefillAmountMinor: Long,
    val prefillCurrency: String,
    val prefillTxType: String,
    val prefillMerchant: String,
    val rawNote: String
) : PendingState
