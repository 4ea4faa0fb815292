/*
 * Holds one savings goal row: target and saved amounts as Long values in a currency, display
 * settings, an optional linked account, timestamps, a pending-sync flag and a deletion timestamp
 * that is null while the row is live.
 */
package app.ledger.model

data class SavingsGoalEntity(
    val id: String,
    val name: String,
    val targetAmountMinor: Long,
    val savedAmountMinor: Long,
    val currency: String,
    val targetDateEpochMs: Long?,
    val iconKey: String,
    val colorHex: String,
    val linkedAccountId: String?,
    val status: String,
    val createdAtEpochMs: Long,
    val updatedAtEpochMs: Long,
    val deletedAtEpochMs: Long?,
    val pendingSync: Boolean,
    val unlinkedSavedMinor: Long?,
)
