package app.ledger.model

import java.util.UUID

/**
 * AccountSheet's saved account under the sheet's names: [type] is the account type, [number] the last digits,
 * [note] the institution line. The sheet's ids are Long: 0L (no id) marks a new account, which gets a fresh
 * random id; any other id is kept as its text. [isOverdrawn] and [parentId] have no column: the sheet's saver
 * (EditAccountSheet) signs the opening balance from the overdrawn state itself.
 */
fun AccountEntity(
    id: Long, name: String, type: String, currency: String, number: String, note: String, isOverdrawn: Boolean,
    excludeFromStats: Boolean, parentId: Long?,
): AccountEntity {
    val now = System.currentTimeMillis()
    return AccountEntity(
        id = if (id == 0L) UUID.randomUUID().toString() else id.toString(), name = name, institution = note,
        accountType = type, currency = currency, lastFour = number, createdAtEpochMs = now, updatedAtEpochMs = now,
        excludeFromStats = excludeFromStats,
    )
}
