package app.backup

/** What one automatic backup pass ended with. */
sealed interface BackupResult

/** No data of the user's own yet, so nothing was written. */
data object BackupWaitingForData : BackupResult

/** The data has not changed since the last file written in the current format. */
data object BackupUpToDate : BackupResult
