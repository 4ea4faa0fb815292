package tasks

import androidx.compose.runtime.MutableState
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 2: SubmitTransactionAction's save (mode 1), launched once the amount passed its check: the save callback
 * receives the two text states' values around the account, category and amount, in the order they were given.
 */
class BackgroundTask(
    private val onSaved: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    private val account: AccountEntity,
    private val category: CategoryEntity?,
    private val amount: Long,
    private val firstText: MutableState<Any?>,
    private val secondText: MutableState<Any?>,
    continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onSaved(firstText.value, account, category, amount, secondText.value)
    }
}
