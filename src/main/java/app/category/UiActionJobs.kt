package app.category

import androidx.compose.runtime.MutableState
import app.ledger.actions.MainViewModel
import com.raltezo.app.work.SyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.ledger.actions.app
import app.ledger.actions.database
import app.ledger.actions.syncRepository

// Helpers UiActionLambda's cases call: R8's outlined reads of a Boolean state, the jobs its cases 6
// and 9 launch, and the completion handler of case 14.

/** Whether the category picker is in multi-select mode (case 3). */
fun ListSlot(isMulti: MutableState<Boolean>): Boolean = isMulti.value

/** Whether the record-audio permission is held (case 10). */
fun VoiceInputKt(hasAudioPermission: MutableState<Boolean>): Boolean = hasAudioPermission.value

/** Case 6: the planned payment is paid from [accountId] and marked completed. */
class CompletePlannedJob(
    val viewModel: MainViewModel,
    val plannedId: String,
    val accountId: String,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.database.budgetDao()
        val plan = dao.getByIds(listOf(plannedId)).firstOrNull() ?: return
        if (plan.accountId != accountId) dao.upsert(plan.copy(accountId = accountId, updatedAtEpochMs = System.currentTimeMillis()))
        viewModel.syncRepository.setPlannedPaymentCompleted(plannedId, true)
    }
}

/** Case 9: the shopping list is soft-deleted (equal updated and deleted stamps) and synced. */
class DeleteShoppingListJob(
    val viewModel: MainViewModel,
    val continuation: Continuation<*>?,
    val listId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.database.summaryDao()
        val list = dao.findByName(listId) ?: return
        val now = System.currentTimeMillis()
        dao.update(list.copy(updatedAtEpochMs = now, deletedAtEpochMs = now, pendingSync = true))
        SyncWorker.triggerBackgroundSync(viewModel.app)
    }
}

/** Case 14: once the sheet's hiding job ends, [action] (the sheet's dismiss callback) runs. */
class JobCompletionHandler(val kind: Int, val action: () -> Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        action()
    }
}
