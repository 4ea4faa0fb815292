/*
 * Runs the app's startup steps in a fixed order: initialization, update-cache cleanup, default
 * wallet and duplicate-account repair, database maintenance, sync start, widget refresh and
 * automatic backup setup.
 */
package app.work

import app.db.DatabaseTransactions
import app.ledger.model.DefaultDataKt
import app.ui.CleanupDuplicateAccountsAction
import app.startup.AppInitializer
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.backup.AutoBackupObserver
import com.raltezo.app.backup.BackupWorker
import com.raltezo.app.data.local.LedgerDatabase
import app.update.PackageInfoUtils
import app.voice.WidgetRenderer

internal suspend fun RalteZoApplication.startup() {
    AppInitializer.initialize(this)
    // The update cache is kept while a post-update relaunch is still pending.
    if (!vaultStore.currentSettings().pendingUpdateRelaunch) {
        PackageInfoUtils.deleteUpdateCache(this)
    }
    val app = this
    val database = app.database
    val baseCurrency = app.vaultStore.currentSettings().baseCurrency
    val fixedIds = DefaultDataKt.fixedIds
    DefaultDataKt.ensureWallet(database, baseCurrency)
    // Duplicate-account cleanup runs inside one database transaction.
    DatabaseTransactions.withTransaction(app.database, CleanupDuplicateAccountsAction(app.database))
    app.database.runMaintenance()
    app.syncRepository.start()
    LedgerDatabase.clearAllTransactions(app.database)
    WidgetRenderer.updateAllWidgets(app)
    // Watch the backed-up tables so changes can trigger an automatic backup
    val tables = BackupWorker.BACKUP_TABLES
    app.database.invalidationTracker.addObserver(AutoBackupObserver(app.vaultStore, app, tables))
    // The observer is always registered, but the periodic backup is scheduled only when a
    // non-blank backup folder is set.
    if (!app.vaultStore.currentSettings().autoBackupFolder.isBlank()) {
        BackupWorker.schedule(app)
    }
}
