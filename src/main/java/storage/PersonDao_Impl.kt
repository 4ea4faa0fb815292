package storage

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.ledger.model.DatabaseQueries
import app.ledger.model.PersonDao
import app.ledger.model.ReminderEntity
import app.ledger.model.SyncLock
import kotlin.reflect.KClass

/**
 * Room's implementation of [PersonDao] on the reminders table.
 */
@Suppress("UNCHECKED_CAST")
public class PersonDao_Impl(__db: RoomDatabase) : PersonDao {
  private val __db: RoomDatabase = __db

  override suspend fun getAll(): List<ReminderEntity> =
      performSuspending(__db, true, false, DatabaseQueries(9)) as List<ReminderEntity>

  private val __insertAdapterOfReminderEntity: SyncLock = SyncLock(8)

  override suspend fun insertAll(rows: List<ReminderEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReminderEntity.insert(_connection, rows)
  }

  override suspend fun deleteAll() {
    performSuspending(__db, false, true, DatabaseQueries(8))
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
