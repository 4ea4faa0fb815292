/*
 * Reads and writes category rows through BoundQueryRunner and one insert adapter: reads run
 * read-only, and writes run inside a transaction. observeAll gives a Flow that is refreshed on
 * each change to categories. Both full reads sort by kind and then by name, and neither filters
 * out soft-deleted rows.
 */
package storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.ledger.model.BoundQueryRunner
import app.ledger.model.CategoryDao
import app.ledger.model.CategoryEntity
import app.ledger.model.SyncLock
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [CategoryDao] on the categories table.
 */
@Suppress("UNCHECKED_CAST")
public class CategoryDao_Impl(__db: RoomDatabase) : CategoryDao {
  /**
   * Internal so other code in this module can reach the database these queries run on.
   */
  internal val __db: RoomDatabase = __db

  private val __insertAdapterOfCategoryEntity: SyncLock = SyncLock(2)

  override suspend fun insertAll(rows: List<CategoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCategoryEntity.insert(_connection, rows)
  }

  override fun observeAll(): Flow<List<CategoryEntity>> = createFlow(__db, false, arrayOf("categories")) { _connection ->
    BoundQueryRunner("SELECT * FROM categories ORDER BY kind, name", emptyList(), 5).invoke(_connection) as List<CategoryEntity>
  }

  override suspend fun getAll(): List<CategoryEntity> = performSuspending(__db, true, false,
      BoundQueryRunner("SELECT * FROM categories ORDER BY kind, name", emptyList(), 5)) as List<CategoryEntity>

  override suspend fun getByIds(ids: List<String>): List<CategoryEntity> {
    val _sql = buildString {
      append("SELECT * FROM categories WHERE id IN (")
      // One placeholder per id. An empty list gives IN (), which SQLite accepts and which matches
      // no row.
      appendPlaceholders(this, ids.size)
      append(")")
    }
    return performSuspending(__db, true, false, BoundQueryRunner(_sql, ids, 5)) as List<CategoryEntity>
  }

  override suspend fun deleteNotIn(ids: List<String>) {
    val _sql = buildString {
      append("DELETE FROM categories WHERE id NOT IN (")
      // With ids a and b, every other category is deleted. An empty list makes NOT IN () true for
      // each row, so the whole table is cleared.
      appendPlaceholders(this, ids.size)
      append(")")
    }
    performSuspending(__db, false, true, BoundQueryRunner(_sql, ids, 4))
  }

  /**
   * COUNT(*) always yields one row; the 0 fallback covers a step that finds none.
   */
  override suspend fun count(): Int = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT COUNT(*) FROM categories").use { _stmt ->
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    }
  }

  override suspend fun deleteAll() {
    // Removes all categories, soft-deleted ones included.
    performSuspending(__db, false, true, BoundQueryRunner("DELETE FROM categories", emptyList(), 4))
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
