/*
 * Saves ledger categories through LedgerDatabase.createCategory, which serves both creation and
 * update, told apart by a null or an existing id. On success a sync is enqueued and a status
 * message is set. On error the message is shown and passed to the callback. CategorySaveCoroutine
 * captures an edit form's fields and runs the update when invoked.
 */
package app.ledger.actions

import app.language.Strings
import app.ledger.model.CategoryEntity
import app.ledger.model.ErrorResult
import app.ledger.model.SuccessResult
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.work.SyncWorker

suspend fun MainViewModel.saveCategory(name: String, kind: String, iconKey: String, colorHex: String, parentCategoryId: String, spendingPriority: String, memo: String, onNavigate: (CategoryEntity) -> Unit, onResult: (Boolean, String?) -> Unit) {
    when (val r = LedgerDatabase.createCategory(database, null, name, kind, iconKey, colorHex, parentCategoryId, spendingPriority, memo)) {
        is SuccessResult -> {
            val cat = r.category; SyncWorker.enqueueSync(app)
            // The wording depends on the parent of the returned entity, not on the argument: a
            // saved child named "Food" gives: Subcategory "Food" created.
            val m = if (cat.parentCategoryId != null) Strings.format("Subcategory \"%s\" created", cat.name) else Strings.format("Category \"%s\" created", cat.name)
            // Callbacks run after the message is set: navigation to the new category first, then
            // onResult(true, null).
            messageState.value = m; onNavigate(cat); onResult(true, null)
        }
        is ErrorResult -> { messageState.value = r.message; onResult(false, r.message) }
    }
}

suspend fun MainViewModel.updateCategory(id: String, name: String, kind: String, iconKey: String, colorHex: String, parentCategoryId: String, spendingPriority: String, memo: String, onResult: (Boolean, String?) -> Unit) {
    when (val r = LedgerDatabase.createCategory(database, id, name, kind, iconKey, colorHex, parentCategoryId, spendingPriority, memo)) {
        is SuccessResult -> { SyncWorker.enqueueSync(app); messageState.value = "Updated \"%s\"".format(r.category.name); onResult(true, null) }
        is ErrorResult -> { messageState.value = r.message; onResult(false, r.message) }
    }
}

/** The category edit's save (app/ledger/ui/CategorySaveHandler.kt): [updateCategory] with the form's fields, its result to [onResult]. */
class CategorySaveCoroutine(
    private val viewModel: MainViewModel, private val id: String, private val name: String, private val kind: String,
    private val parentId: String?, private val iconKey: String, private val colorHex: String, private val memo: String,
    private val spendingPriority: String, private val onResult: (Boolean, String) -> Unit, completion: kotlin.coroutines.Continuation<*>?, arity: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Runs in the caller's coroutine. A null parentId becomes "", and a null result message
     * becomes "" before it reaches onResult.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        viewModel.updateCategory(id, name, kind, iconKey, colorHex, parentId.orEmpty(), spendingPriority, memo) { ok, message -> onResult(ok, message.orEmpty()) }
}
