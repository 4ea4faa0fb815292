package app.ledger.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountDao {
    /**
     * Active accounts (null deletedAtEpochMs) sort before soft-deleted ones; names order each
     * group.
     */
    @Query("SELECT * FROM accounts ORDER BY CASE WHEN deletedAtEpochMs IS NULL THEN 0 ELSE 1 END, name")
    fun observeAccounts(): Flow<List<AccountEntity>>

    @Query("SELECT * FROM accounts WHERE deletedAtEpochMs IS NULL")
    suspend fun getActiveAccounts(): List<AccountEntity>

    @Query("SELECT * FROM accounts WHERE pendingSync = 1")
    suspend fun getPendingSync(): List<AccountEntity>

    /**
     * Soft-deleted accounts return null here, same as an unknown id.
     */
    @Query("SELECT * FROM accounts WHERE id = :id AND deletedAtEpochMs IS NULL LIMIT 1")
    suspend fun findById(id: String): AccountEntity?

    @Query("SELECT * FROM accounts WHERE id IN (:ids)")
    suspend fun findByIds(ids: List<String>): List<AccountEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: AccountEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(entities: List<AccountEntity>)

    /**
     * Cutoff is inclusive, and rows with pendingSync = 1 are never removed regardless of age.
     */
    @Query(
        "DELETE FROM accounts " +
        "WHERE id IN (SELECT id FROM accounts WHERE deletedAtEpochMs IS NOT NULL AND updatedAtEpochMs <= :cutoffEpochMs AND pendingSync = 0)"
    )
    suspend fun permanentlyDeleteSyncedBefore(cutoffEpochMs: Long)

    /** Adds [delta] to the stored balance and marks the account for sync. */
    @Query("UPDATE accounts SET balanceMinor = balanceMinor + ?, pendingSync = 1 WHERE id = ?")
    suspend fun adjustBalance(id: String, delta: Long)

    @Query("DELETE FROM accounts")
    suspend fun deleteAll()

    /**
     * The seeded cash wallet takes the new default currency while it is still unused (zero
     * balance); accounts the user made keep theirs.
     */
    @Query(
        "UPDATE accounts SET currency = :code, updatedAtEpochMs = :nowMs, pendingSync = 1 " +
            "WHERE id = :walletId AND balanceMinor = 0 AND deletedAtEpochMs IS NULL"
    )
    suspend fun setDefaultCurrency(code: String, nowMs: Long, walletId: String = "11111111-1111-4111-9000-000000000001")

    /**
     * Sets each account that has an opening balance to that balance plus its entry in [balances]
     * (0 when absent). Only accounts whose balance changes are written, marked for sync.
     */
    @Transaction
    suspend fun applyBalances(balances: Map<String, Long>, nowMs: Long) {
        for (account in getActiveAccounts()) {
            val openingBalanceMinor = account.openingBalanceMinor ?: continue
            val balanceMinor = openingBalanceMinor + (balances[account.id] ?: 0L)
            if (balanceMinor != account.balanceMinor) {
                upsert(account.copy(balanceMinor = balanceMinor, updatedAtEpochMs = nowMs, pendingSync = true))
            }
        }
    }
}
