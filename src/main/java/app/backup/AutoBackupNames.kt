package app.backup

import com.raltezo.app.security.VaultSessionState

/**
 * A backup round's outcome stored as the vault keeps it: a written backup sets its time and digest and clears the
 * error, a failure sets the error, waiting for data clears it, being up to date changes nothing.
 */
fun VaultSessionState.copy(autoBackup: BackupResult): VaultSessionState = when (autoBackup) {
    is BackupWritten -> copy(autoBackupAtEpochMs = autoBackup.atEpochMs, autoBackupError = "", autoBackupDigest = autoBackup.digest)
    is BackupFailed -> copy(autoBackupError = autoBackup.reason)
    BackupWaitingForData -> copy(autoBackupError = "")
    BackupUpToDate -> this
}
