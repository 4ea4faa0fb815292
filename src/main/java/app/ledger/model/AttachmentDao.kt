package app.ledger.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * The debts table. LedgerDatabase hands it out as transactionDao(). Its callers' getAll() is an extension:
 * the debts in app.ledger.model, the transactions in com.raltezo.app.data.local (NudgeHelper, the account cleanup).
 */
@Dao
interface AttachmentDao {
    @Query("SELECT * FROM debts WHERE deletedAtEpochMs IS NULL")
    suspend fun loadAllDebts(): List<DebtEntity>

    @Query("SELECT * FROM debts WHERE deletedAtEpochMs IS NULL")
    fun observeAll(): Flow<List<DebtEntity>>

    /**
     * Soft-deleted debts are returned like live ones; an unknown id gives null.
     */
    @Query("SELECT * FROM debts WHERE id = ? LIMIT 1")
    suspend fun findById(id: String): DebtEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(debt: DebtEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(debts: List<DebtEntity>)

    @Query("DELETE FROM debts")
    suspend fun deleteAll()
}
