package com.raltezo.app.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.update.UpdateCheckResult
import app.update.UpdateInstaller
import com.raltezo.app.security.VaultStore

/**
 * The periodic update check (unique work raltezo_periodic_update_check, every 12 hours on a
 * connected network). A check that could not reach or read the manifest is retried.
 */
class UpdateCheckWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val installer = UpdateInstaller(applicationContext, VaultStore(applicationContext))
        return when (installer.checkForUpdate(false)) {
            is UpdateCheckResult.Error -> Result.retry()
            else -> Result.success()
        }
    }
}
