/*
 * Room data-access interface over the magic_rules table, whose MagicRuleEntity rows have Long ids:
 * a bulk insert that replaces rows sharing an id, reads ordered by label as a list or a Flow,
 * lookup by an id set, and deletes by id or of all rows.
 */
package app.ledger.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface LabelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rows: List<MagicRuleEntity>)

    @Query(value = "SELECT * FROM magic_rules ORDER BY label")
    suspend fun getAll(): List<MagicRuleEntity>

    @Query(value = "SELECT * FROM magic_rules ORDER BY label")
    fun observeAll(): Flow<List<MagicRuleEntity>>

    @Query(value = "SELECT * FROM magic_rules WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<Long>): List<MagicRuleEntity>

    /**
     * An unknown id deletes nothing.
     */
    @Query(value = "DELETE FROM magic_rules WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM magic_rules")
    suspend fun deleteAll()
}
