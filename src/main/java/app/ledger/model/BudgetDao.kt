/*
 * Reads and deletes budget rows through Room. Each suspending call hands a query block to
 * performSuspending: reads are flagged read-only and deletes run inside a transaction. observeAll
 * instead builds a Flow that re-runs its query whenever Room reports a change to the budgets
 * table.
 */
package app.ledger.model

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import lambdas.DaoWriteBlock
import lambdas.QueryBlock

@Suppress("UNCHECKED_CAST")
class BudgetDao(private val database: RoomDatabase) {

    private val converter = ConverterProvider(1)

    /** The database, for the sync's pendingSync reset (PendingSyncAdapter). */
    internal val db: RoomDatabase get() = database

    suspend fun getAll(): List<BudgetEntity> = performSuspending(database, true, false, QueryBlock(12))

    /**
     * Only rows whose deletedAtEpochMs is null are emitted. A new list is emitted each time the
     * budgets table is invalidated, so the caller sees later inserts and deletes without querying
     * again.
     */
    fun observeAll(): Flow<List<BudgetEntity>> = createFlow(database, false, arrayOf("budgets")) { connection -> BoundQueryRunner("SELECT * FROM budgets WHERE deletedAtEpochMs IS NULL", emptyList(), 2).invoke(connection) as List<BudgetEntity> }

    suspend fun getByIds(ids: List<String>): List<BudgetEntity> {
        // One placeholder is appended per id, and the ids bind to them in list order; for two ids
        // the SQL becomes "SELECT * FROM budgets WHERE id IN (?,?)".
        val sql = buildString {
            append("SELECT * FROM budgets WHERE id IN (")
            appendPlaceholders(this, ids.size)
            append(")")
        }
        return performSuspending(database, true, false, SqlQueryBlock(sql, ids, 2))
    }

    suspend fun deleteById(id: Long) {
        performSuspending(database, false, true, IdStatementBlock(id, 1))
    }

    suspend fun deleteByIds(ids: List<String>) {
        performSuspending(database, false, true, DaoWriteBlock(8, this, ids))
    }

    suspend fun deleteAll() {
        performSuspending(database, false, true, BoundQueryRunner("DELETE FROM budgets", emptyList(), 3))
    }

    companion object
}
