package com.raltezo.app.backup

import android.content.Context
import androidx.room.InvalidationTracker
import com.raltezo.app.security.VaultStore

/**
 * Watches the backed-up tables and schedules the automatic backup after each change, while a
 * backup folder is set.
 */
internal class AutoBackupObserver(
    private val vaultStore: VaultStore,
    private val context: Context,
    tables: Array<String>,
) : InvalidationTracker.Observer(tables) {

    override fun onInvalidated(tables: Set<String>) {
        if (vaultStore.load().autoBackupFolder.isNotBlank()) {
            BackupWorker.schedule(context)
        }
    }
}
