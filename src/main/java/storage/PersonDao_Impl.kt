package storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.ledger.model.DatabaseQueries
import app.ledger.model.PersonDao
import app.ledger.model.ReminderEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [PersonDao] on the reminders table.
 */
@Suppress("UNCHECKED_CAST")
public class PersonDao_Impl(__db: RoomDatabase) : PersonDao {
  private val __db: RoomDatabase = __db

  override suspend fun getAll(): List<ReminderEntity> =
      performSuspending(__db, true, false, DatabaseQueries(9)) as List<ReminderEntity>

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
