/*
 * Defines one Room row in the "reminders" table, keyed by a string id, with times in epoch
 * milliseconds and nullable completion and deletion timestamps that default to null.
 */
package app.ledger.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reminders")
data class ReminderEntity(
    @PrimaryKey val id: String,
    val title: String,
    val kind: String,
    val dueAtEpochMs: Long,
    val repeat: String,
    val anchorDay: Int = 0,
    val amountMinor: Long,
    val currency: String,
    val accountId: String?,
    val note: String,
    val remindDaysBefore: Int,
    val completedAtEpochMs: Long? = null,
    val createdAtEpochMs: Long,
    val updatedAtEpochMs: Long,
    val deletedAtEpochMs: Long? = null,
) {
    /**
     * An empty companion object still lets extension functions be declared on
     * ReminderEntity.Companion.
     */
    companion object
}
