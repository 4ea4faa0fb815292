package app.ledger.actions

import kotlinx.coroutines.CoroutineScope

/**
 * The view model's sync steps as one launch block, as the dashboard launches it: (view model,
 * continuation, kind). The kinds follow the steps of SyncCoroutine.kt in their order; only kind 3,
 * reloadData, is launched: the view model's session is read again from the store, as runBackupNow
 * does after a backup (the lists are Room flows and follow the tables on their own).
 */
class SyncCoroutine(
    val viewModel: MainViewModel,
    continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> viewModel.sessionState.value = viewModel.sessionManager.load()
        }
    }
}
