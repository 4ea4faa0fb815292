package app.ledger.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.MutableState
import app.ledger.data.TransactionRecord

/** Submits the entry form from the keyboard; a missing [editingTransaction] means a new entry. */
internal fun saveKeyboardActions(
    editingTransaction: TransactionRecord?,
    canSave: Boolean,
    onSave: (Double, String, Long, Boolean) -> Unit,
    amount: Double?,
    note: String,
    dateMillis: Long,
    amountText: MutableState<String>,
    noteText: MutableState<String>,
    selectedCategoryId: MutableState<Long?>,
    showSheet: MutableState<Boolean>
): KeyboardActions = KeyboardActions(onDone = {
    val isNew = editingTransaction == null
    submitEntry(canSave, onSave, amount, note, dateMillis, amountText, noteText, selectedCategoryId, showSheet, isNew)
})
