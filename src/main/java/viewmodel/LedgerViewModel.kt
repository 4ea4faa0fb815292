package viewmodel

import app.ledger.actions.FolderChoice
import app.ledger.actions.MainViewModel
import kotlinx.coroutines.CoroutineScope
import app.ledger.actions.syncRepository

/** The app's view model under the name app/ui/SuspendTask.kt's restore and folder kinds give it. */
typealias LedgerViewModel = MainViewModel

/** A picked backup folder awaiting the user's answer (folder, display name, what was found there). */
internal typealias FolderPrompt = FolderChoice

/** SuspendTask kind 10's restore on Dispatchers.IO: the backup's [bytes] replace the ledger (SyncEngine.restoreBackup). */
class ImportTask(val viewModel: MainViewModel, val bytes: ByteArray, val continuation: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = viewModel.syncRepository.restoreBackup(bytes)
}

/** SuspendTask kind 13's restore on Dispatchers.IO: the backup's [bytes] with [baseCurrency] for wallets it lacks (SyncEngine.sync). */
class RestoreTask(
    val viewModel: MainViewModel, val bytes: ByteArray, val baseCurrency: String, val continuation: Any?, val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = viewModel.syncRepository.sync(bytes, baseCurrency)
}
