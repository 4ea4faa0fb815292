// Build placeholder, not a stand-in for outside code: the backup path (app/backup, com/raltezo/app/backup) is
// another helper's and does not compile yet. tools/live-sources.sh puts this file in the build only while its
// path is listed in tools/not-compiling.txt, so the real file replaces it as soon as it compiles. It has only
// the members that compiling callers (MainViewModel) use; with no backup code in the build no backup is written.
package app.backup

import android.content.Context

/** The outcome of one backup run, as MainViewModel.runBackupNow reports it. */
sealed interface BackupResult

object BackupWaitingForData : BackupResult

object BackupUpToDate : BackupResult

object BackupFolders {
    fun release(context: Context, folder: String) {
    }
}
