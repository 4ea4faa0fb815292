package app.ledger.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The reminders table. LedgerDatabase hands it out as personDao().
 */
@Dao
interface PersonDao {
    @Query("SELECT * FROM reminders WHERE deletedAtEpochMs IS NULL ORDER BY dueAtEpochMs ASC")
    suspend fun getAll(): List<ReminderEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rows: List<ReminderEntity>)

    @Query("DELETE FROM reminders")
    suspend fun deleteAll()
}
