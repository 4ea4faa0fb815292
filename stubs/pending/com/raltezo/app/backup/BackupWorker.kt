// Build placeholder, not a stand-in for outside code: the backup path (app/backup, com/raltezo/app/backup) is
// another helper's and does not compile yet. tools/live-sources.sh puts this file in the build only while its
// path is listed in tools/not-compiling.txt, so the real file replaces it as soon as it compiles. It has only
// the members that compiling callers (MainViewModel) use; with no backup code in the build no backup is written.
package com.raltezo.app.backup

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.backup.BackupFailed
import app.backup.BackupResult

class BackupWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = Result.success()

    companion object {
        @JvmStatic
        fun schedule(context: Context) {
        }

        suspend fun runNow(context: Context): BackupResult = BackupFailed("Backup is not in this build yet")
    }
}
