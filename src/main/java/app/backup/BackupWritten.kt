/*
 * Result of a backup round that wrote the current file, kept by the vault store.
 */
package app.backup

/**
 * The digest is the snapshot's; atEpochMs is the round's nowMillis.
 */
data class Written(val digest: String, val atEpochMs: Long) : BackupResult
