package app.backup

/** The result of a snapshot that is supposed to land in the backup. */
data class BackupSnapshot(val json: String, val digest: String)
