/*
 * Room data-access interface for the categories table: replacing bulk insert, reads sorted by kind
 * then name as a one-shot list or a Flow, lookup by an id set, a row count, and deletes of all
 * rows or of every row outside a kept id set.
 */
package app.ledger.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao {
    /**
     * A row whose id already exists is replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rows: List<CategoryEntity>)

    @Query(value = "SELECT * FROM categories ORDER BY kind, name")
    fun observeAll(): Flow<List<CategoryEntity>>

    @Query(value = "SELECT * FROM categories ORDER BY kind, name")
    suspend fun getAll(): List<CategoryEntity>

    @Query(value = "SELECT * FROM categories WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<CategoryEntity>

    @Query(value = "DELETE FROM categories WHERE id NOT IN (:ids)")
    suspend fun deleteNotIn(ids: List<String>)

    @Query(value = "SELECT COUNT(*) FROM categories")
    suspend fun count(): Int

    @Query("DELETE FROM categories")
    suspend fun deleteAll()
}
