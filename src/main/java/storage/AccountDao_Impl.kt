/*
 * Reads and writes account rows: reads run through performSuspending as read-only calls outside a
 * transaction, and changes run inside a write transaction. observeAccounts returns a Flow that
 * re-runs its query whenever the accounts table changes. Soft-deleted accounts keep their row with
 * a non-null deletedAtEpochMs; some reads leave them out and others return them. The two UPDATE
 * statements also set pendingSync = 1.
 */
package storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.ledger.model.AccountDao
import app.ledger.model.AccountEntity
import app.ledger.model.BoundQueryRunner
import app.ledger.model.SyncLock
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [AccountDao] on the accounts table.
 */
@Suppress("UNCHECKED_CAST")
public class AccountDao_Impl(__db: RoomDatabase) : AccountDao {
  /**
   * Internal rather than private, so other code in this module can reach the same database these
   * queries use.
   */
  internal val __db: RoomDatabase = __db

  /**
   * Shared by upsert and upsertAll, so a single row and a list are written the same way.
   */
  private val __insertAdapterOfAccountEntity: SyncLock = SyncLock(0)

  override fun observeAccounts(): Flow<List<AccountEntity>> {
    // Deleted accounts come last: the CASE sorts a null deletedAtEpochMs as 0 and any other as 1,
    // then sorts by name. An active Zeta therefore lists before a deleted Alpha.
    val _sql = "SELECT * FROM accounts ORDER BY CASE WHEN deletedAtEpochMs IS NULL THEN 0 ELSE 1 END, name"
    return createFlow(__db, false, arrayOf("accounts")) { _connection ->
      BoundQueryRunner(_sql, emptyList(), 0).invoke(_connection) as List<AccountEntity>
    }
  }

  /**
   * Soft-deleted accounts are left out, and an empty table gives an empty list.
   */
  override suspend fun getActiveAccounts(): List<AccountEntity> = performSuspending(__db, true, false,
      BoundQueryRunner("SELECT * FROM accounts WHERE deletedAtEpochMs IS NULL", emptyList(), 0)) as List<AccountEntity>

  /**
   * Soft-deleted rows are returned too when pendingSync is 1, so deletions still waiting to sync
   * are included.
   */
  override suspend fun getPendingSync(): List<AccountEntity> = performSuspending(__db, true, false,
      BoundQueryRunner("SELECT * FROM accounts WHERE pendingSync = 1", emptyList(), 0)) as List<AccountEntity>

  override suspend fun findById(id: String): AccountEntity? {
    // A soft-deleted account counts as absent: the filter and firstOrNull give null for it, the
    // same as for an unknown id.
    val _sql = "SELECT * FROM accounts WHERE id = ? AND deletedAtEpochMs IS NULL LIMIT 1"
    return (performSuspending(__db, true, false, BoundQueryRunner(_sql, listOf(id), 0)) as List<AccountEntity>).firstOrNull()
  }

  override suspend fun findByIds(ids: List<String>): List<AccountEntity> {
    val _sql = buildString {
      append("SELECT * FROM accounts WHERE id IN (")
      // One ? per id, so three ids give IN (?,?,?); soft-deleted rows are not filtered out here.
      appendPlaceholders(this, ids.size)
      append(")")
    }
    return performSuspending(__db, true, false, BoundQueryRunner(_sql, ids, 0)) as List<AccountEntity>
  }

  override suspend fun upsert(entity: AccountEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAccountEntity.insert(_connection, entity)
  }

  override suspend fun upsertAll(entities: List<AccountEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAccountEntity.insert(_connection, entities)
  }

  override suspend fun permanentlyDeleteSyncedBefore(cutoffEpochMs: Long) {
    // Removes only soft-deleted rows last updated at or before the cutoff that no longer wait to
    // sync. With a cutoff of 1000, a row updated at 1000 with pendingSync 0 is removed, and the
    // same row with pendingSync 1 stays.
    val _sql = "DELETE FROM accounts WHERE id IN (SELECT id FROM accounts WHERE deletedAtEpochMs IS NOT NULL AND updatedAtEpochMs <= ? AND pendingSync = 0)"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, cutoffEpochMs)
        _stmt.step()
      }
    }
  }

  override suspend fun adjustBalance(id: String, delta: Long) {
    // SQLite adds the delta to the stored value in one statement instead of the app reading the
    // balance and writing it back. A negative delta lowers the balance, and an unknown id changes
    // no row.
    val _sql = "UPDATE accounts SET balanceMinor = balanceMinor + ?, pendingSync = 1 WHERE id = ?"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, delta)
        _stmt.bindText(2, id)
        _stmt.step()
      }
    }
  }

  override suspend fun setDefaultCurrency(code: String, nowMs: Long, walletId: String) {
    // Only a live wallet with a zero balance changes currency. A wallet holding 500 minor units,
    // or a soft-deleted one, is left as it is, and no error is raised.
    val _sql = "UPDATE accounts SET currency = ?, updatedAtEpochMs = ?, pendingSync = 1 WHERE id = ? AND balanceMinor = 0 AND deletedAtEpochMs IS NULL"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, code)
        _stmt.bindLong(2, nowMs)
        _stmt.bindText(3, walletId)
        _stmt.step()
      }
    }
  }

  override suspend fun deleteAll() {
    // Removes every account row, soft-deleted ones included.
    performSuspending(__db, false, true, BoundQueryRunner("DELETE FROM accounts", emptyList(), 1))
  }

  public companion object {
    /**
     * Room is told this DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
