package app.ledger.actions

import kotlinx.coroutines.CoroutineScope

/**
 * The view model's sync steps as one launch block, as the dashboard launches it: (view model,
 * continuation, kind). The kinds are the steps of SyncCoroutine.kt in their order; the dashboard
 * launches kind 3, reloadData (the lists are Room flows and follow the tables on their own).
 */
class SyncCoroutine(
    val viewModel: MainViewModel,
    continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> clearAndSync(viewModel)
            1 -> collectUpdateEvents(viewModel)
            2 -> collectUiState(viewModel)
            3 -> reloadData(viewModel)
            4 -> clearTransactions(viewModel)
            5 -> runAutoBackup(viewModel)
            else -> syncNow(viewModel)
        }
    }
}
