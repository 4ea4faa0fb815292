/*
 * Receives the account, category, total, merchant and cash flag picked elsewhere. It launches
 * logChecklistExpense on the view model's scope with this list's id, the ids of the held items and
 * the fixed currency. The local onLogged callback clears the expanded state, and onDone is passed
 * through unchanged. When the input is rejected, it posts a message instead and calls neither
 * callback.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ledger.actions.MainViewModel
import app.ledger.actions.logChecklistExpense
import app.ledger.model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
import kotlinx.coroutines.launch
import java.util.ArrayList

/** Logs the list's items as one expense, or reports an invalid total. */
class ExpenseLogAction(
    val viewModel: MainViewModel,
    val listRef: ShoppingListEntity,
    val items: ArrayList<ShoppingItemEntity>,
    val currency: String,
    val expanded: MutableState<String?>
) : (String, String?, Long, String, Boolean, () -> Unit) -> Unit {
    override fun invoke(accountId: String, category: String?, totalMinor: Long, merchant: String, isCash: Boolean, onDone: () -> Unit) {
        val listId = listRef.id
        // Item ids are captured when the action runs, so later changes to the list object do not
        // affect this request.
        val itemIds = items.map { it.id }
        // This is handed to logChecklistExpense, which decides when, or whether, it runs.
        val onLogged = { expanded.value = null }
        // A total of 0 or below, or an empty item list, is rejected. For example, totalMinor 0
        // with three items posts the message.
        if (totalMinor > 0L && itemIds.isNotEmpty()) {
            viewModel.viewModelScope.launch {
                viewModel.logChecklistExpense(listId, itemIds, accountId, category, totalMinor, currency, merchant, isCash, onLogged, onDone)
            }
        } else {
            viewModel.postMessage("Enter a valid positive total to log as expense")
        }
    }
}
