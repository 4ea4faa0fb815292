/*
 * Room data-access interface for the transactions table. Most reads skip soft-deleted rows, those
 * with deletedAtEpochMs set, and list the newest occurredAtEpochMs first; findById is the one read
 * that also returns deleted rows. Inserts replace whole rows on an id clash, and markSynced clears
 * pendingSync for a set of ids.
 */
package app.ledger.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TransactionDao {
    @Query(
        value = "SELECT * FROM transactions WHERE id IN (:ids)",
    )
    suspend fun getByIds(ids: List<String>): List<TransactionEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rows: List<TransactionEntity>)

    /**
     * The incoming row replaces the stored one in full, including any soft-delete mark it carries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: TransactionEntity)

    @Query(
        value = "SELECT * FROM transactions WHERE deletedAtEpochMs IS NULL ORDER BY occurredAtEpochMs DESC",
    )
    suspend fun getAll(): List<TransactionEntity>

    @Query(
        value = "SELECT * FROM transactions WHERE id = :id AND deletedAtEpochMs IS NULL ORDER BY occurredAtEpochMs DESC LIMIT 1",
    )
    /**
     * Returns null for an unknown or soft-deleted id, unlike findById.
     */
    suspend fun getById(id: String): TransactionEntity?

    /**
     * Soft-deleted rows are returned too; an unknown id gives null.
     */
    @Query(value = "SELECT * FROM transactions WHERE id = ? LIMIT 1")
    suspend fun findById(id: String): TransactionEntity?

    @Query(
        value = "SELECT * FROM transactions WHERE deletedAtEpochMs IS NULL ORDER BY occurredAtEpochMs DESC",
    )
    fun observeAll(): Flow<List<TransactionEntity>>

    /**
     * Only the pendingSync flag changes; updatedAtEpochMs stays as it was.
     */
    @Query(value = "UPDATE transactions SET pendingSync = 0 WHERE id IN (:ids)")
    suspend fun markSynced(ids: List<String>)

    @Query(
        value = "SELECT * FROM transactions WHERE deletedAtEpochMs IS NULL ORDER BY occurredAtEpochMs DESC",
    )
    /**
     * Runs the same query as getAll and observeAll, as a one-shot list.
     */
    suspend fun getAllSnapshot(): List<TransactionEntity>

    @Query(value = "DELETE FROM transactions")
    suspend fun deleteAll()
}
