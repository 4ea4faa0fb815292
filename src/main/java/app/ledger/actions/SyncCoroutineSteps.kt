package app.ledger.actions

import android.net.Uri
import app.backup.AutoBackupRunner
import app.backup.BackupResult
import app.backup.BackupSource
import com.raltezo.app.data.sync.SyncEngine
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.security.VaultStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

// What the view-model steps of SyncCoroutine.kt call under their own names, joined to the view model's state.

/**
 * The transactions table emptied in one transaction (LedgerDatabase.clearTransactions), as clearAndSync and
 * clearTransactions ask. app/work/AppStartupCoroutine.kt (still out) calls the same name at every start.
 */
suspend fun LedgerDatabase.Companion.clearAllTransactions(database: LedgerDatabase) = database.clearTransactions()

/** The automatic backup run (AutoBackupRunner.runAutoBackup), with the folder resolver the caller gives. */
internal suspend fun AutoBackupRunner.run(
    database: LedgerDatabase, syncEngine: SyncEngine, vaultStore: VaultStore, folders: (String) -> BackupSource, now: Long,
): BackupResult? = runAutoBackup(database, syncEngine, vaultStore, folders, now)

/** Whether the device is online: on true the update manifest is loaded and checked, on false it is dropped. */
val MainViewModel.uiState: StateFlow<Boolean> get() = isOnline.stateIn(viewModelScope, SharingStarted.Eagerly, false)

/** The stored session read again, as after a backup or restore. */
fun MainViewModel.reload() {
    sessionState.value = sessionManager.load()
}

/** The last sync time the settings show: it lives in the stored session, so setting it reloads the session. */
class SyncTime(private val viewModel: MainViewModel) {
    var value: Long
        get() = viewModel.sessionState.value.lastSyncEpochMs
        set(_) = viewModel.reload()
}

val MainViewModel.lastSyncedAt: SyncTime get() = SyncTime(this)

internal fun VaultStore.lastSyncedAt(): Long = load().lastSyncEpochMs

/** The view model's collectors (kind 0 update install results, kind 1 the Booleans of uiState). */
typealias ViewModelCollector = PassphraseStateCollector

/** Callbacks of the view model: kind 0 resolves a backup folder setting to its document tree. */
class ViewModelCallback(private val viewModel: MainViewModel, private val kind: Int) : (String) -> BackupSource {
    override fun invoke(folder: String): BackupSource = BackupSource(viewModel.app, Uri.parse(folder))
}
