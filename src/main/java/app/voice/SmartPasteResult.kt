package app.voice

/**
 * What SmartPasteParser.parseText made of pasted text: a captured payment (saved for review, or
 * already there), a failed/declined alert recorded, an amount that still needs the quick form, or
 * nothing usable.
 */
sealed interface SmartPasteResult {
    data object None : SmartPasteResult

    data class Saved(
        val amountText: String,
        val title: String?,
        val txType: String,
        val alreadySaved: Boolean,
    ) : SmartPasteResult

    data object Pending : SmartPasteResult

    data object NotRecognized : SmartPasteResult

    data class NeedsConfirmation(
        val amountMinor: Long,
        val currency: String,
        val transactionType: String,
        val note: String,
    ) : SmartPasteResult
}
