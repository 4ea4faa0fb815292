/*
 * Holds one account's stored record, with money fields as Long values, times as epoch
 * milliseconds, and nullable sync and deletion times.
 */
package app.ledger.model

/**
 * New rows default to a manual source, OK sync status and pending sync.
 */
data class AccountEntity(
    val id: String,
    val name: String,
    val institution: String = "",
    val accountType: String,
    val currency: String,
    val balanceMinor: Long = 0,
    val lastFour: String = "",
    val creditLimitMinor: Long = 0,
    val sourceType: String = "MANUAL",
    val syncStatus: String = "OK",
    val lastSyncedAtEpochMs: Long? = null,
    val createdAtEpochMs: Long,
    val updatedAtEpochMs: Long,
    val deletedAtEpochMs: Long? = null,
    val pendingSync: Boolean = true,
    val openingBalanceMinor: Long? = null,
    val excludeFromStats: Boolean = false,
)
