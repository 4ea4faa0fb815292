@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.backup

import androidx.room.withTransaction
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.data.sync.SyncEngine
import com.raltezo.app.data.sync.createSnapshot
import com.raltezo.app.security.VaultStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object AutoBackupRunner {
    /**
     * Held in an object, so one lock serialises every caller in the process.
     */
    private val mutex = Mutex()

    /**
     * One round of the automatic backup; rounds never overlap.
     *
     * Nothing happens without a backup folder. A snapshot is taken only when
     * the check run inside a database transaction says so, and the outcome
     * is stored through the vault store.
     */
    suspend fun runAutoBackup(
        database: LedgerDatabase,
        syncEngine: SyncEngine,
        vaultStore: VaultStore,
        folderResolver: (String) -> SliderStateUpdater,
        nowMillis: Long,
    ): BackupResult? {
        mutex.withLock {
            val vault = vaultStore.load()
            // Returns without touching the vault, so the stored outcome is left as it was.
            if (vault.autoBackupFolder.isBlank()) return null
            val result: BackupResult = try {
                // Errors while preparing or writing the backup become a
                // failed result.
                val pending = database.withTransaction {
                    // A nonzero count means pending sync work. Only then is a snapshot taken;
                    // otherwise the result is NothingToBackup.
                    database.pendingWorkDao().hasPendingSyncWork() != 0
                }
                val snapshot = if (pending) syncEngine.createSnapshot() else null
                BackupManager.writeAutoBackup(
                    folderResolver.invoke(vault.autoBackupFolder),
                    snapshot,
                    vault.autoBackupPassphrase,
                    vault.autoBackupDigest,
                    nowMillis,
                )
            } catch (error: Exception) {
                Failed(error.message ?: "The backup could not be made.")
            }
            // Every outcome reached here, including NothingToBackup and AlreadyBackedUp, replaces
            // the stored one.
            vaultStore.update { current ->
                current.copy(autoBackup = result)
            }
            return result
        }
    }
}
