/*
 * Keeps nudge_log, with one row per nudge key and the time it was sent. dismissNudge writes an
 * entry, getSince and dismissedNudgeKeys read entries back, and pruneNudgeSends drops old ones.
 */
package storage

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.ledger.model.DatabaseQueries
import app.ledger.model.NotesDao
import app.ledger.model.NudgeLogEntity
import app.ledger.model.SyncLock
import kotlin.reflect.KClass

/**
 * Room's implementation of [NotesDao] on the nudge_log table.
 */
@Suppress("UNCHECKED_CAST")
public class NotesDao_Impl(__db: RoomDatabase) : NotesDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfNudgeLogEntity: SyncLock = SyncLock(6)

  override suspend fun dismissedNudgeKeys(): List<String> =
      performSuspending(__db, true, false, DatabaseQueries(3)) as List<String>

  /**
   * key is the table's primary key, so each nudge key can have only one row.
   */
  override suspend fun dismissNudge(entry: NudgeLogEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNudgeLogEntity.insert(_connection, entry)
  }

  override suspend fun getSince(sinceEpochMs: Long): List<NudgeLogEntity> {
    // The bound is inclusive: an entry sent exactly at sinceEpochMs is returned. pruneNudgeSends
    // keeps that same entry, because it deletes only times strictly before its cutoff.
    val _sql = "SELECT * FROM nudge_log WHERE sentAtEpochMs >= ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, sinceEpochMs)
        // Column positions are found by name once before the loop; a missing column throws instead
        // of reading the wrong field.
        val _key = getColumnIndexOrThrow(_stmt, "key")
        val _sentAt = getColumnIndexOrThrow(_stmt, "sentAtEpochMs")
        val _result = ArrayList<NudgeLogEntity>()
        while (_stmt.step()) _result.add(NudgeLogEntity(_stmt.getText(_key), _stmt.getLong(_sentAt)))
        _result
      }
    }
  }

  override suspend fun pruneNudgeSends(cutoffEpochMs: Long) {
    // Entries older than the cutoff go, and later ones stay for getSince and dismissedNudgeKeys.
    val _sql = "DELETE FROM nudge_log WHERE sentAtEpochMs < ?"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, cutoffEpochMs)
        _stmt.step()
      }
    }
  }

  override suspend fun deleteAll() {
    performSuspending(__db, false, true, DatabaseQueries(2))
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
