package app.backup

/** `reason` is already a user-facing English message. */
data class BackupFailed(val reason: String) : BackupResult
