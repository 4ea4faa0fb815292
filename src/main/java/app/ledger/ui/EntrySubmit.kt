package app.ledger.ui

import androidx.compose.runtime.MutableState

/**
 * The entry form's save (saveKeyboardActions): only with [canSave] and an amount, hands amount, note, date and
 * whether the entry is new to [onSave], then clears the form and closes the sheet.
 */
internal fun submitEntry(
    canSave: Boolean,
    onSave: (Double, String, Long, Boolean) -> Unit,
    amount: Double?,
    note: String,
    dateMillis: Long,
    amountText: MutableState<String>,
    noteText: MutableState<String>,
    selectedCategoryId: MutableState<Long?>,
    showSheet: MutableState<Boolean>,
    isNew: Boolean,
) {
    if (!canSave || amount == null) return
    onSave(amount, note, dateMillis, isNew)
    amountText.value = ""
    noteText.value = ""
    selectedCategoryId.value = null
    showSheet.value = false
}
