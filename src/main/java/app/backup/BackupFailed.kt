package app.backup

/** `reason` is already a user-facing English message. */
data class Failed(val reason: String) : BackupResult
