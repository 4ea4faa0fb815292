/*
 * Reads and writes holdings. getByIds and observeAll run through BoundQueryRunner, upsert and
 * upsertAll share one insert adapter, and the two deletes run in write transactions. The Flow from
 * observeAll re-runs on each change to the holdings table and leaves out soft-deleted rows.
 */
package storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.ledger.model.BoundQueryRunner
import app.ledger.model.HoldingDao
import app.ledger.model.HoldingEntity
import app.ledger.model.SyncLock
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [HoldingDao] on the holdings table, whose columns carry the property
 * names (assetClass, deletedAtEpochMs, …) as the query bodies name them.
 */
@Suppress("UNCHECKED_CAST")
public class HoldingDao_Impl(__db: RoomDatabase) : HoldingDao {
  /**
   * Internal, and also exposed read-only as database below, so code outside the generated queries
   * can use the same database.
   */
  internal val __db: RoomDatabase = __db

  /** The database the generated queries run on (PendingWorkCheck runs one of its own on it). */
  val database: RoomDatabase get() = __db

  private val __insertAdapterOfHoldingEntity: SyncLock = SyncLock(4)

  override suspend fun getByIds(ids: List<String>): List<HoldingEntity> {
    val _sql = buildString {
      append("SELECT * FROM holdings WHERE id IN (")
      // The IN list is sized to the ids. Soft-deleted holdings are returned as well.
      appendPlaceholders(this, ids.size)
      append(")")
    }
    return performSuspending(__db, true, false, BoundQueryRunner(_sql, ids, 6)) as List<HoldingEntity>
  }

  override suspend fun purgeDeletedBefore(cutoffEpochMs: Long) {
    // The cutoff is strict: a row deleted exactly at the cutoff stays. Live rows have a null
    // deletedAtEpochMs, so this never touches them.
    val _sql = "DELETE FROM holdings WHERE deletedAtEpochMs IS NOT NULL AND deletedAtEpochMs < ?"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, cutoffEpochMs)
        _stmt.step()
      }
    }
  }

  override fun observeAll(): Flow<List<HoldingEntity>> = createFlow(__db, false, arrayOf("holdings")) { _connection ->
    BoundQueryRunner("SELECT * FROM holdings WHERE deletedAtEpochMs IS NULL", emptyList(), 6).invoke(_connection) as List<HoldingEntity>
  }

  override suspend fun upsert(holding: HoldingEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfHoldingEntity.insert(_connection, holding)
  }

  override suspend fun upsertAll(holdings: List<HoldingEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfHoldingEntity.insert(_connection, holdings)
  }

  /**
   * Empties the table, live and deleted holdings alike.
   */
  override suspend fun deleteAll() {
    performSuspending(__db, false, true, BoundQueryRunner("DELETE FROM holdings", emptyList(), 7))
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
