/*
 * Reads and writes reminder rows through Room: each suspend method hands a block or a prebuilt
 * query object to performSuspending, opening reads read-only outside a transaction and writes
 * writable inside one. One insert adapter, built once per instance, serves both the single-row and
 * the list writes. markDone and delete run PersonDao's own default bodies inside
 * performInTransactionSuspending, so their statements commit or roll back as one. observeAll turns
 * the full-table read into a Flow that Room re-runs when the reminders table changes.
 */
package storage

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.ledger.model.DatabaseQueries
import app.ledger.model.PersonDao
import app.ledger.model.ReminderEntity
import app.ledger.model.SyncLock
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [PersonDao] on the reminders table.
 */
@Suppress("UNCHECKED_CAST")
public class PersonDao_Impl(__db: RoomDatabase) : PersonDao {
  internal val __db: RoomDatabase = __db

  internal val __insertAdapterOfReminderEntity: SyncLock = SyncLock(8)

  override suspend fun getAll(): List<ReminderEntity> =
      performSuspending(__db, true, false, DatabaseQueries(9)) as List<ReminderEntity>

  /** The body of VaultQueryFunction kind 7, which is still out of the build. */
  override suspend fun getById(id: String): ReminderEntity? {
    val _sql = "SELECT * FROM reminders WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, id)
        // Columns are located by name once per call, and getColumnIndexOrThrow throws if one is
        // absent, so a renamed column fails here rather than reading the wrong field.
        val _id = getColumnIndexOrThrow(_stmt, "id")
        val _title = getColumnIndexOrThrow(_stmt, "title")
        val _kind = getColumnIndexOrThrow(_stmt, "kind")
        val _dueAt = getColumnIndexOrThrow(_stmt, "dueAtEpochMs")
        val _repeat = getColumnIndexOrThrow(_stmt, "repeat")
        val _anchorDay = getColumnIndexOrThrow(_stmt, "anchorDay")
        val _amountMinor = getColumnIndexOrThrow(_stmt, "amountMinor")
        val _currency = getColumnIndexOrThrow(_stmt, "currency")
        val _accountId = getColumnIndexOrThrow(_stmt, "accountId")
        val _note = getColumnIndexOrThrow(_stmt, "note")
        val _remindDaysBefore = getColumnIndexOrThrow(_stmt, "remindDaysBefore")
        val _completedAt = getColumnIndexOrThrow(_stmt, "completedAtEpochMs")
        val _createdAt = getColumnIndexOrThrow(_stmt, "createdAtEpochMs")
        val _updatedAt = getColumnIndexOrThrow(_stmt, "updatedAtEpochMs")
        val _deletedAt = getColumnIndexOrThrow(_stmt, "deletedAtEpochMs")
        // LIMIT 1 means a single step() suffices, and it returns false when no id matches, giving
        // null; accountId, completedAt and deletedAt are checked with isNull and may come back
        // null, while every other column is read directly, and anchorDay and remindDaysBefore are
        // read as Long then narrowed with toInt.
        if (_stmt.step()) ReminderEntity(
          _stmt.getText(_id), _stmt.getText(_title), _stmt.getText(_kind), _stmt.getLong(_dueAt),
          _stmt.getText(_repeat), _stmt.getLong(_anchorDay).toInt(), _stmt.getLong(_amountMinor),
          _stmt.getText(_currency), if (_stmt.isNull(_accountId)) null else _stmt.getText(_accountId),
          _stmt.getText(_note), _stmt.getLong(_remindDaysBefore).toInt(),
          if (_stmt.isNull(_completedAt)) null else _stmt.getLong(_completedAt),
          _stmt.getLong(_createdAt), _stmt.getLong(_updatedAt),
          if (_stmt.isNull(_deletedAt)) null else _stmt.getLong(_deletedAt),
        ) else null
      }
    }
  }

  override suspend fun upsert(reminder: ReminderEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReminderEntity.insert(_connection, reminder)
  }

  /**
   * The transaction wraps the interface's default body, so every statement it issues commits
   * together or not at all, and its Boolean is returned unchanged.
   */
  override suspend fun markDone(id: String, nowMs: Long): Boolean = performInTransactionSuspending(__db) {
    super@PersonDao_Impl.markDone(id, nowMs)
  }

  override suspend fun delete(id: String, nowMs: Long): Boolean = performInTransactionSuspending(__db) {
    super@PersonDao_Impl.delete(id, nowMs)
  }

  override suspend fun insertAll(rows: List<ReminderEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReminderEntity.insert(_connection, rows)
  }

  /**
   * The false keeps each re-run outside a transaction, and a new list is emitted every time the
   * reminders table is invalidated.
   */
  override fun observeAll(): Flow<List<ReminderEntity>> = createFlow(__db, false, arrayOf("reminders")) { _connection ->
    DatabaseQueries(9).invoke(_connection) as List<ReminderEntity>
  }

  override suspend fun deleteAll() {
    performSuspending(__db, false, true, DatabaseQueries(8))
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
