package com.raltezo.app.backup

import alerts.TransactionFilter
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.backup.AutoBackupRunner
import app.backup.BackupFailed
import app.backup.BackupResult
import app.backup.BackupSource
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.security.VaultStore
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import app.finance.PlannedNudge
import app.ui.CallbackSwitch
import app.finance.ReminderCategory
import app.finance.ReminderType
import app.ledger.model.NudgeLogEntity

/** Runs the automatic backup in the background. */
class BackupWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // If the context is not RalteZoApplication there is nothing to back up; returning
        // success stops WorkManager from retrying.
        val app = applicationContext as? RalteZoApplication ?: return Result.success()
        val status = AutoBackupRunner.runAutoBackup(
            app.database, app.syncRepository, app.vaultStore, CallbackSwitch(1, app) as (String) -> BackupSource, System.currentTimeMillis(),
        )
        // A failed backup raises a nudge, at most once per day.
        if (status is BackupFailed) runBackupCheck(app)
        // This returns success even after a failed backup, so WorkManager never retries. The
        // failure only shows up as the nudge.
        return Result.success()
    }

    suspend fun runBackupCheck(app: RalteZoApplication) {
        val settings = VaultStore(app).load()
        if (!settings.nudgesEnabled) return
        val today = LocalDate.now()
        // The key includes the epoch day, so each calendar day gets its own key. The day is taken
        // in the device's default zone.
        val nudge = PlannedNudge("backup_failed:${today.epochDay}", ReminderType.BACKUP_FAILED, ReminderCategory.DUES, route = "backup", 0)
        val notesDao = app.database.notesDao()
        if (nudge.key in notesDao.dismissedNudgeKeys()) return
        if (!TransactionFilter.postNudge(app, nudge, settings)) return
        // This is logged only after a successful post. If posting fails, a later failure on the
        // same day tries again.
        notesDao.dismissNudge(NudgeLogEntity(dismissedAt = System.currentTimeMillis(), nudgeKey = nudge.key))
    }

    /**
     * BACKUP_TABLES leaves out transactions_fts and nudge_log, which the database also tracks and
     * clears.
     */
    companion object {
        private const val WORK_NAME = "raltezo_auto_backup"

        /**
         * A backup a little after the data changed; changes made while one waits are taken by it.
         */
        @JvmStatic
        fun schedule(context: Context) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<BackupWorker>().setInitialDelay(30, TimeUnit.SECONDS).build(),
            )
        }

        /** One backup pass at once, for "Back up now"; without a folder it fails with a message. */
        @JvmStatic
        suspend fun runNow(app: RalteZoApplication): BackupResult =
            AutoBackupRunner.runAutoBackup(
                app.database, app.syncRepository, app.vaultStore, CallbackSwitch(1, app) as (String) -> BackupSource, System.currentTimeMillis(),
            ) ?: BackupFailed("Choose a backup folder first.")

        @JvmField
        val BACKUP_TABLES = arrayOf(
            "accounts", "categories", "transactions", "budgets", "planned_payments", "holdings",
            "magic_rules", "debts", "savings_goals", "shopping_lists", "shopping_items", "reminders",
        )
    }
}
