/*
 * Validates and saves a transaction form when invoked: it reads every form state once, parses the
 * amount in the given currency, and then either posts an error to viewModel.messages or launches
 * insertTransaction on the view model scope and calls onSaved. Transfers drop the account label
 * and category list and need a destination different from the source. A blank merchant gets a
 * default title based on the type.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ledger.domain.AmountParser
import app.ledger.actions.MainViewModel
import kotlinx.coroutines.launch

class SaveTransactionAction(
    val viewModel: MainViewModel,
    val currency: String,
    val sourceAccountId: String,
    val destinationAccountId: String,
    val accountLabel: String?,
    val fallbackLabel: String?,
    val onSaved: () -> Unit,
    val txTypeState: MutableState<String>,
    val amountExprState: MutableState<String>,
    val categoryIdsState: MutableState<List<String>>,
    val merchantState: MutableState<String>,
    val noteState: MutableState<String>,
    val labelsState: MutableState<String>,
    val recurringState: MutableState<Boolean>,
    val reminderMillisState: MutableState<Long?>,
) : () -> Any? {
    override fun invoke(): Any? {
        val txTypeStr = txTypeState.value
        val amountStr = amountExprState.value
        // This is read before the transfer check, so a transfer still passes the first selected
        // category id, or null when none is selected.
        val categoryStr = categoryIdsState.value.firstOrNull()
        val titleStr = merchantState.value
        val noteStr = noteState.value
        val labelsStr = labelsState.value
        val recurringBool = recurringState.value
        // Transfers carry no account label and no category list; other types use accountLabel, or
        // fallbackLabel when it is null.
        val ctx = if (txTypeState.value == "TRANSFER") {
            null
        } else {
            accountLabel ?: fallbackLabel
        }
        val offset = if (txTypeState.value == "TRANSFER") {
            emptyList()
        } else {
            categoryIdsState.value
        }
        val reminderMillisStr = reminderMillisState.value
        val amt = AmountParser.parse(amountStr, currency)
        // A null parse result, zero or a negative amount all end in the same message, and nothing
        // is saved.
        if (amt != null && amt > 0L) {
            // A transfer needs a non-blank destination that differs from the source; otherwise a
            // message is posted and onSaved is not called.
            if (txTypeStr == "TRANSFER" && (destinationAccountId.isBlank() || destinationAccountId == sourceAccountId)) {
                t.s0_2.x("Choose a different destination account for transfer", arrayOf<Any>(), viewModel.messages, null)
            } else {
                var safeTitle = titleStr.trim()
                if (safeTitle.isBlank()) {
                    // A blank or whitespace-only merchant is replaced by a default title; any type
                    // other than INCOME or TRANSFER gets the expense title.
                    safeTitle = when (txTypeStr) {
                        "INCOME" -> "Income Entry"
                        "TRANSFER" -> "Account Transfer"
                        else -> "Expense Entry"
                    }
                }

                // The base currency is read when the action runs, before the coroutine starts.
                val balance = viewModel.sessionState.value.baseCurrency
                viewModel.viewModelScope.launch {
                    viewModel.insertTransaction(
                        safeTitle,
                        noteStr,
                        offset,
                        categoryStr,
                        ctx,
                        labelsStr,
                        txTypeStr,
                        amt,
                        currency,
                        balance,
                        sourceAccountId,
                        destinationAccountId,
                        reminderMillisStr,
                        recurringBool,
                    )
                }
                // onSaved runs right after launch and does not wait for insertTransaction to
                // finish.
                onSaved()
            }
        } else {
            t.s0_2.x("Enter a valid non-zero amount", arrayOf<Any>(), viewModel.messages, null)
        }
        return Unit
    }
}
