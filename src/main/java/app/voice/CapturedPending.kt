/*
 * Holds what a voice capture produced, tagged as a CaptureOutcome.
 */
package app.voice

data class CapturedPending(
    val formattedAmount: String,
    val merchant: String?,
    val txType: String,
    val duplicateSkipped: Boolean,
) : CaptureOutcome
