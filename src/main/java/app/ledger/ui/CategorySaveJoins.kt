package app.ledger.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ledger.actions.MainViewModel
import app.ledger.actions.saveCategory
import app.ledger.model.CategoryEntity
import kotlinx.coroutines.launch

/**
 * The new-category save as app/ledger/ui/CategorySubmitAction.kt and CategorySaveHandler.kt call it (the form's seven
 * fields, a (saved, message) result callback, the saved category's callback, the spending priority last): the view
 * model's [saveCategory].
 */
fun MainViewModel.addAccount(name: String, kind: String, parentId: String?, iconKey: String, colorHex: String, memo: String,
    onResult: (Any?, Any?) -> Any?, onSaved: (Any?) -> Any?, spendingPriority: String) {
    viewModelScope.launch {
        saveCategory(name, kind, iconKey, colorHex, parentId.orEmpty(), spendingPriority, memo, { saved: CategoryEntity -> onSaved(saved) }) { ok, message ->
            onResult(ok, message.orEmpty())
        }
    }
}

/** CategorySaveHandler's edit result (kind 1): [TransactionFormResultHandler] over the same three states. */
internal fun TransactionFormContent(visible: MutableState<*>, first: MutableState<Any?>, second: MutableState<Any?>, kind: Int): (Boolean, String) -> Unit =
    TransactionFormResultHandler(visible, first, second)
