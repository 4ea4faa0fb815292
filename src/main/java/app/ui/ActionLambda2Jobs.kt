package app.ui

import app.ledger.actions.MainViewModel
import app.ui2.Store
import com.raltezo.app.data.sync.SyncEngine
import com.raltezo.app.work.SyncWorker
import kotlinx.coroutines.CoroutineScope
import app.ledger.actions.app
import app.ledger.actions.database

/** ActionLambda2 kind 0's coroutine: runs the store's work. */
class CategoryMatcher(val store: Store, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = store.run()
}

/**
 * ActionLambda2 kind 24's coroutine (kind 12): deletes a holding from the portfolio as the app deletes its other rows:
 * the row is written back with equal updated and deleted stamps, marked for sync, and a sync is queued.
 */
class SliderStateUpdater(val viewModel: MainViewModel, val holdingId: String, val continuation: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val holdings = viewModel.database.recurringDao()
        val holding = holdings.getByIds(listOf(holdingId)).firstOrNull() ?: return
        val deletedAt = System.currentTimeMillis()
        holdings.upsert(holding.copy(updatedAtEpochMs = deletedAt, deletedAtEpochMs = deletedAt, pendingSync = true))
        SyncWorker.enqueue(viewModel.app)
        SyncEngine.postMessage("Holding deleted", emptyArray(), viewModel.messageState, null)
    }
}
