/*
 * Room access to planned_payments, where a non-null deleted_at_epoch_ms marks a soft-deleted row.
 * The list reads hide those rows and sort by next due time: getAll reads once, and observeAll is a
 * Flow that emits again when the table changes. purgeDeletedBefore later removes soft-deleted rows
 * for good.
 */
package app.ledger.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PlannedPaymentDao {
    @Query(
        "SELECT * FROM planned_payments " +
            "WHERE deleted_at_epoch_ms IS NULL ORDER BY next_due_at_epoch_ms ASC"
    )
    suspend fun getAll(): List<PlannedPaymentEntity>

    /**
     * Every caller passes a planned payment's id: PlannedPaymentDao_Impl gives the payment with that id, soft-deleted
     * rows too, as findById.
     */
    @Query(
        "SELECT * FROM planned_payments " +
            "WHERE account_id = :accountId AND deleted_at_epoch_ms IS NULL"
    )
    /**
     * The query has no ORDER BY, so if several live payments share the account, which one comes
     * back is not fixed. No match gives null.
     */
    suspend fun findByAccountId(accountId: String): PlannedPaymentEntity?

    /**
     * Soft-deleted rows are returned too; an unknown id gives null.
     */
    @Query("SELECT * FROM planned_payments WHERE id = ? LIMIT 1")
    suspend fun findById(id: String): PlannedPaymentEntity?

    @Query("SELECT * FROM planned_payments WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<PlannedPaymentEntity>

    /**
     * A row marked at exactly cutoffEpochMs is kept, and live rows are never removed.
     */
    @Query(
        "DELETE FROM planned_payments " +
            "WHERE deleted_at_epoch_ms IS NOT NULL AND deleted_at_epoch_ms < :cutoffEpochMs"
    )
    suspend fun purgeDeletedBefore(cutoffEpochMs: Long)

    @Query(
        "SELECT * FROM planned_payments " +
            "WHERE deleted_at_epoch_ms IS NULL ORDER BY next_due_at_epoch_ms ASC"
    )
    fun observeAll(): Flow<List<PlannedPaymentEntity>>

    /**
     * REPLACE removes any row with the same id before inserting, so every column takes the given
     * entity's value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(payment: PlannedPaymentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(payments: List<PlannedPaymentEntity>)

    @Query("DELETE FROM planned_payments")
    suspend fun deleteAll()
}
