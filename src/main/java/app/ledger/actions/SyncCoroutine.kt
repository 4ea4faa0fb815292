/*
 * Coroutine entry points for the main view model: clearing transactions, resetting sync state,
 * reloading, auto backup, collecting update and UI flows, and manual sync. syncNow raises
 * isSyncing, awaits the repository sync, then maps each result type to a message, a timestamp
 * refresh or the setup prompt.
 */
package app.ledger.actions

import app.backup.AutoBackupRunner
import app.sync.LocalOnlyResult
import app.sync.SyncError
import app.sync.SyncNotConfigured
import app.sync.SyncResult
import app.sync.SyncSuccess
import app.update.UpdateFlows
import com.raltezo.app.data.local.LedgerDatabase

suspend fun clearAndSync(screen: MainViewModel): Unit{
    // Transactions are cleared before the sync repository's local state is reset.
    LedgerDatabase.clearAllTransactions(screen.database)
    screen.syncRepository.resetLocalState()
}

/**
 * The Nothing return means this ends only through cancellation or an exception, never by
 * returning.
 */
suspend fun collectUpdateEvents(screen: MainViewModel): Nothing{
    UpdateFlows.events.collect(ViewModelCollector(screen, 0))
}

suspend fun collectUiState(screen: MainViewModel): Nothing{
    screen.uiState.collect(ViewModelCollector(screen, 1))
}

suspend fun reloadData(screen: MainViewModel): Unit{
    screen.reload()
}

suspend fun clearTransactions(screen: MainViewModel): Unit{
    LedgerDatabase.clearAllTransactions(screen.database)
}

suspend fun runAutoBackup(screen: MainViewModel) =
    AutoBackupRunner.run(screen.database, screen.syncRepository, screen.vaultStore, ViewModelCallback(screen, 0), System.currentTimeMillis())

suspend fun syncNow(screen: MainViewModel): Unit{
    val vaultStore = screen.vaultStore
    val lastSyncedAt = screen.lastSyncedAt
    val isSyncing = screen.isSyncing
    val messages = screen.messageState
    isSyncing.value = true
    val result: SyncResult = screen.syncRepository.sync(false)
    when (result) {
        is SyncSuccess -> {
            // The timestamp is read back from the vault store rather than taken from the result.
            lastSyncedAt.value = vaultStore.lastSyncedAt()
            messages.value = String.format("Synced (%s up, %s down)", result.uploaded, result.downloaded)
        }
        is LocalOnlyResult -> {
            lastSyncedAt.value = vaultStore.lastSyncedAt()
            messages.value = result.message
        }
        is SyncError -> messages.value = result.message
        // This case opens sync setup without setting any message.
        SyncNotConfigured -> screen.showSyncSetup.value = true
        else -> Unit
    }
    isSyncing.value = false
}
