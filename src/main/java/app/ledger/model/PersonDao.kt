package app.ledger.model

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * The reminders table. LedgerDatabase hands it out as personDao().
 */
@Dao
interface PersonDao {
    @Query("SELECT * FROM reminders WHERE deletedAtEpochMs IS NULL ORDER BY dueAtEpochMs ASC")
    suspend fun getAll(): List<ReminderEntity>

    @Query("SELECT * FROM reminders WHERE deletedAtEpochMs IS NULL ORDER BY dueAtEpochMs ASC")
    fun observeAll(): Flow<List<ReminderEntity>>

    @Query("DELETE FROM reminders")
    suspend fun deleteAll()
}
