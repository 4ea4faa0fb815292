/*
 * Keeps the magic_rules table. insertAll writes through one insert adapter, and getAll and
 * observeAll return every rule sorted by targetLabel, soft-deleted ones included. The deletes
 * remove rows outright instead of setting deletedAtEpochMs.
 */
package storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.ledger.model.BoundQueryRunner
import app.ledger.model.LabelDao
import app.ledger.model.MagicRuleEntity
import app.ledger.model.SyncLock
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [LabelDao] on the magic_rules table.
 */
@Suppress("UNCHECKED_CAST")
public class MagicRuleDao_Impl(__db: RoomDatabase) : LabelDao {
  /**
   * Internal so other code in this module can reach the database these queries run on.
   */
  internal val __db: RoomDatabase = __db

  private val __insertAdapterOfMagicRuleEntity: SyncLock = SyncLock(5)

  override suspend fun insertAll(rows: List<MagicRuleEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMagicRuleEntity.insert(_connection, rows)
  }

  /** The table has no label column; rules are ordered by their targetLabel. */
  override suspend fun getAll(): List<MagicRuleEntity> = performSuspending(__db, true, false,
      BoundQueryRunner("SELECT * FROM magic_rules ORDER BY targetLabel", emptyList(), 8)) as List<MagicRuleEntity>

  override fun observeAll(): Flow<List<MagicRuleEntity>> = createFlow(__db, false, arrayOf("magic_rules")) { _connection ->
    BoundQueryRunner("SELECT * FROM magic_rules ORDER BY targetLabel", emptyList(), 8).invoke(_connection) as List<MagicRuleEntity>
  }

  override suspend fun getByIds(ids: List<Long>): List<MagicRuleEntity> {
    val _sql = buildString {
      append("SELECT * FROM magic_rules WHERE id IN (")
      appendPlaceholders(this, ids.size)
      append(")")
    }
    // The Long ids are passed as strings, the form the other id lookups use for their ids, so [3,
    // 7] becomes "3" and "7".
    return performSuspending(__db, true, false, BoundQueryRunner(_sql, ids.map { it.toString() }, 8)) as List<MagicRuleEntity>
  }

  /**
   * Removes the row itself; an id with no row changes nothing and raises no error.
   */
  override suspend fun deleteById(id: Long) {
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare("DELETE FROM magic_rules WHERE id = ?").use { _stmt ->
        _stmt.bindLong(1, id)
        _stmt.step()
      }
    }
  }

  /**
   * Removes every rule in one statement.
   */
  override suspend fun deleteAll() {
    performSuspending(__db, false, true, BoundQueryRunner("DELETE FROM magic_rules", emptyList(), 9))
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
