package app.ledger.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The nudge_log table: one row per nudge key already sent or dismissed. LedgerDatabase hands it
 * out as notesDao().
 */
@Dao
interface NotesDao {
    @Query("SELECT `key` FROM nudge_log")
    suspend fun dismissedNudgeKeys(): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun dismissNudge(entry: NudgeLogEntity)

    @Query("SELECT * FROM nudge_log WHERE sentAtEpochMs >= :sinceEpochMs")
    suspend fun getSince(sinceEpochMs: Long): List<NudgeLogEntity>

    @Query("DELETE FROM nudge_log WHERE sentAtEpochMs < :cutoffEpochMs")
    suspend fun pruneNudgeSends(cutoffEpochMs: Long)

    @Query("DELETE FROM nudge_log")
    suspend fun deleteAll()
}
