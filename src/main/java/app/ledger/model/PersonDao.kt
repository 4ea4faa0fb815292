package app.ledger.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.finance.AnalyticsCalculator
import kotlinx.coroutines.flow.Flow

/**
 * The reminders table. LedgerDatabase hands it out as personDao().
 */
@Dao
interface PersonDao {
    @Query("SELECT * FROM reminders WHERE deletedAtEpochMs IS NULL ORDER BY dueAtEpochMs ASC")
    suspend fun getAll(): List<ReminderEntity>

    @Query("SELECT * FROM reminders WHERE id = ? LIMIT 1")
    suspend fun getById(id: String): ReminderEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(reminder: ReminderEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rows: List<ReminderEntity>)

    @Query("SELECT * FROM reminders WHERE deletedAtEpochMs IS NULL ORDER BY dueAtEpochMs ASC")
    fun observeAll(): Flow<List<ReminderEntity>>

    @Query("DELETE FROM reminders")
    suspend fun deleteAll()

    /**
     * Marks a reminder done as LedgerSyncTask's completeReminder does: a one-off reminder is
     * completed, a repeating one moves to its next due date and stays open. A missing, deleted or
     * already completed reminder gives false and writes nothing.
     */
    @Transaction
    suspend fun markDone(id: String, nowMs: Long): Boolean {
        val reminder = getById(id)
            ?.takeIf { it.deletedAtEpochMs == null && it.completedAtEpochMs == null }
            ?: return false
        val updated = if (reminder.repeat == "NONE") {
            reminder.copy(completedAtEpochMs = nowMs, updatedAtEpochMs = nowMs)
        } else {
            reminder.copy(
                dueAtEpochMs = AnalyticsCalculator.nextDueDate(reminder.anchorDay, reminder.dueAtEpochMs, reminder.repeat),
                updatedAtEpochMs = nowMs,
            )
        }
        upsert(updated)
        return true
    }

    /** Soft-deletes a reminder as LedgerSyncTask's deleteReminder does. */
    @Transaction
    suspend fun delete(id: String, nowMs: Long): Boolean {
        val reminder = getById(id) ?: return false
        upsert(reminder.copy(updatedAtEpochMs = nowMs, deletedAtEpochMs = nowMs))
        return true
    }
}
