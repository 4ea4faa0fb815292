package app.backup

/** What one automatic backup pass ended with. */
sealed interface BackupResult {
    /** The outcomes under the names BackupManager gives them. */
    companion object {
        val NothingToBackup = BackupWaitingForData
        val AlreadyBackedUp = BackupUpToDate
    }
}

/** No data of the user's own yet, so nothing was written. */
data object BackupWaitingForData : BackupResult

/** The data has not changed since the last file written in the current format. */
data object BackupUpToDate : BackupResult

/** A backup file written and one that failed, under the names the view model and the settings actions read them by. */
typealias BackupWritten = Written
typealias BackupFailed = Failed
