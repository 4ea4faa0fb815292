package storage

import androidx.room.RoomDatabase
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

  override suspend fun dismissNudge(entry: NudgeLogEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNudgeLogEntity.insert(_connection, entry)
  }

  override suspend fun deleteAll() {
    performSuspending(__db, false, true, DatabaseQueries(2))
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
