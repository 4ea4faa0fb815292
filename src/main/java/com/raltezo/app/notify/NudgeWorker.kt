/*
 * Runs a periodic background job that posts ledger nudges only when the vault settings allow them
 * and notifications can be shown. schedule enqueues the single named periodic job, and WorkManager
 * then calls doWork. doWork reads the vault state and checks three gates in order: the nudges
 * setting, the runtime notification permission on API 33 and up, and the app-level notification
 * switch. Only after all three pass does it hand the database, state and current time to
 * scheduleNudges. Every path returns success, so a skipped run is not retried and waits for the
 * next period.
 */
package com.raltezo.app.notify

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.raltezo.app.data.local.LedgerDatabase
import app.layout.SwitchLambda
import com.raltezo.app.security.VaultStore
import java.util.concurrent.TimeUnit

class NudgeWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    companion object
    {
        /** The periodic nudge run every two hours, under the name RalteZoApplication also uses. */
        fun schedule(context: Context) {
            // KEEP leaves an already enqueued job and its timing as they are, so calling this on
            // every start does not restart the two-hour period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "ledger_nudges",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<NudgeWorker>(2, TimeUnit.HOURS).build(),
            )
        }
    }

    override suspend fun doWork(): Result {
        val state = VaultStore(applicationContext).load()
        if (!state.nudgesEnabled) return Result.success()
        // Before API 33 posting needs no runtime permission, so the check is true there without
        // asking the system.
        val canPost = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        if (!canPost) return Result.success()
        // The master system switch.
        if (!NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) return Result.success()

        val db = LedgerDatabase.getInstance(applicationContext)
        scheduleNudges(
            db = db,
            state = state,
            nowMillis = System.currentTimeMillis(),
            notify = SwitchLambda(17, applicationContext, state),
        )
        return Result.success()
    }
}
