/*
 * Room access to the holdings table: id-list lookups, a live Flow, REPLACE upserts that overwrite
 * a row with the same id, and hard deletes that either purge old soft-deleted rows or clear the
 * whole table.
 */
package app.ledger.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HoldingDao {
    @Query("SELECT * FROM holdings WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<HoldingEntity>

    /**
     * Only soft-deleted rows marked strictly before the cutoff are removed. With a cutoff of 1000,
     * a row marked 999 goes and a row marked 1000 stays; rows with a null mark are never touched.
     */
    @Query(
        "DELETE FROM holdings " +
            "WHERE deleted_at_epoch_ms IS NOT NULL AND deleted_at_epoch_ms < :cutoffEpochMs"
    )
    suspend fun purgeDeletedBefore(cutoffEpochMs: Long)

    @Query("SELECT * FROM holdings WHERE deletedAtEpochMs IS NULL")
    fun observeAll(): Flow<List<HoldingEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(holding: HoldingEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(holdings: List<HoldingEntity>)

    @Query("DELETE FROM holdings")
    suspend fun deleteAll()
}
