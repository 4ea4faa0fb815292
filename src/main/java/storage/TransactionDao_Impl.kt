/*
 * Serves transaction rows through Room: reads hand performSuspending a BoundQueryRunner or a
 * DatabaseQueries object and cast the list it returns, and writes run writable inside a
 * transaction. getById skips soft-deleted rows, while findById returns the row whatever its
 * deletedAtEpochMs, so the two can answer differently for the same id. observeAll and
 * getAllSnapshot pass the same DatabaseQueries argument, the first as a Flow re-run on each change
 * to transactions and the second as one read.
 */
package storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.ledger.model.BoundQueryRunner
import app.ledger.model.DatabaseQueries
import app.ledger.model.SyncLock
import app.ledger.model.TransactionDao
import app.ledger.model.TransactionEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [TransactionDao] on the transactions table.
 */
@Suppress("UNCHECKED_CAST")
public class TransactionDao_Impl(__db: RoomDatabase) : TransactionDao {
  internal val __db: RoomDatabase = __db

  private val __insertAdapterOfTransactionEntity: SyncLock = SyncLock(12)

  override suspend fun getByIds(ids: List<String>): List<TransactionEntity> {
    // One placeholder is appended per id, so two ids give "IN (?,?)", matching the values bound by
    // the runner.
    val _sql = buildString {
      append("SELECT * FROM transactions WHERE id IN (")
      appendPlaceholders(this, ids.size)
      append(")")
    }
    return performSuspending(__db, true, false, BoundQueryRunner(_sql, ids, 12)) as List<TransactionEntity>
  }

  override suspend fun insertAll(rows: List<TransactionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTransactionEntity.insert(_connection, rows)
  }

  override suspend fun upsert(row: TransactionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTransactionEntity.insert(_connection, row)
  }

  override suspend fun getAll(): List<TransactionEntity> =
      performSuspending(__db, true, false, DatabaseQueries(22)) as List<TransactionEntity>

  override suspend fun getById(id: String): TransactionEntity? {
    // If several live rows share the id, ORDER BY occurredAtEpochMs DESC with LIMIT 1 keeps the
    // newest, and firstOrNull turns an empty result into null.
    val _sql = "SELECT * FROM transactions WHERE id = ? AND deletedAtEpochMs IS NULL ORDER BY occurredAtEpochMs DESC LIMIT 1"
    return (performSuspending(__db, true, false, BoundQueryRunner(_sql, listOf(id), 12)) as List<TransactionEntity>).firstOrNull()
  }

  override suspend fun findById(id: String): TransactionEntity? {
    val _sql = "SELECT * FROM transactions WHERE id = ? LIMIT 1"
    return (performSuspending(__db, true, false, BoundQueryRunner(_sql, listOf(id), 12)) as List<TransactionEntity>).firstOrNull()
  }

  override fun observeAll(): Flow<List<TransactionEntity>> = createFlow(__db, false, arrayOf("transactions")) { _connection ->
    DatabaseQueries(28).invoke(_connection) as List<TransactionEntity>
  }

  override suspend fun markSynced(ids: List<String>) {
    val _sql = buildString {
      // Clears pendingSync only for the listed ids; ids with no row are ignored, and the update
      // runs writable inside a transaction.
      append("UPDATE transactions SET pendingSync = 0 WHERE id IN (")
      appendPlaceholders(this, ids.size)
      append(")")
    }
    performSuspending(__db, false, true, BoundQueryRunner(_sql, ids, 11))
  }

  override suspend fun getAllSnapshot(): List<TransactionEntity> =
      performSuspending(__db, true, false, DatabaseQueries(28)) as List<TransactionEntity>

  override suspend fun deleteAll() {
    performSuspending(__db, false, true, DatabaseQueries(25))
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
