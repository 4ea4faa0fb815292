/*
 * Maps planned payment rows to and from PlannedPaymentEntity: reads give Room's performSuspending
 * either a BoundQueryRunner carrying SQL and its bound values or a DatabaseQueries instance,
 * opened read-only without a transaction, and writes open the connection writable inside one. The
 * single-row lookup reuses the list-returning runner and takes firstOrNull, so a miss yields null.
 * upsert and upsertAll share one insert adapter, and observeAll turns the full-table read into a
 * Flow refreshed on every change to planned_payments.
 */
package storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.ledger.model.BoundQueryRunner
import app.ledger.model.DatabaseQueries
import app.ledger.model.PlannedPaymentDao
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.SyncLock
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [PlannedPaymentDao] on the planned_payments table, whose columns carry
 * the property names (accountId, nextDueAtEpochMs, …) as LedgerMigration and the query bodies
 * name them.
 */
@Suppress("UNCHECKED_CAST")
public class PlannedPaymentDao_Impl(__db: RoomDatabase) : PlannedPaymentDao {
  internal val __db: RoomDatabase = __db

  private val __insertAdapterOfPlannedPaymentEntity: SyncLock = SyncLock(7)

  override suspend fun getAll(): List<PlannedPaymentEntity> =
      performSuspending(__db, true, false, DatabaseQueries(6)) as List<PlannedPaymentEntity>

  override suspend fun findByAccountId(accountId: String): PlannedPaymentEntity? = findById(accountId)

  override suspend fun findById(id: String): PlannedPaymentEntity? {
    val _sql = "SELECT * FROM planned_payments WHERE id = ? LIMIT 1"
    return (performSuspending(__db, true, false, BoundQueryRunner(_sql, listOf(id), 10)) as List<PlannedPaymentEntity>).firstOrNull()
  }

  override suspend fun getByIds(ids: List<String>): List<PlannedPaymentEntity> {
    // appendPlaceholders adds one comma-separated placeholder per id, so three ids build "WHERE id
    // IN (?,?,?)", and the ids list is bound to them in order.
    val _sql = buildString {
      append("SELECT * FROM planned_payments WHERE id IN (")
      appendPlaceholders(this, ids.size)
      append(")")
    }
    return performSuspending(__db, true, false, BoundQueryRunner(_sql, ids, 10)) as List<PlannedPaymentEntity>
  }

  override suspend fun purgeDeletedBefore(cutoffEpochMs: Long) {
    // Only soft-deleted rows strictly older than the cutoff go: with cutoff 1000, a row deleted at
    // 999 is removed, one deleted at 1000 stays, and a null deletedAtEpochMs is never matched.
    val _sql = "DELETE FROM planned_payments WHERE deletedAtEpochMs IS NOT NULL AND deletedAtEpochMs < ?"
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, cutoffEpochMs)
        _stmt.step()
      }
    }
  }

  override fun observeAll(): Flow<List<PlannedPaymentEntity>> = createFlow(__db, false, arrayOf("planned_payments")) { _connection ->
    DatabaseQueries(6).invoke(_connection) as List<PlannedPaymentEntity>
  }

  override suspend fun upsert(payment: PlannedPaymentEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlannedPaymentEntity.insert(_connection, payment)
  }

  override suspend fun upsertAll(payments: List<PlannedPaymentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlannedPaymentEntity.insert(_connection, payments)
  }

  override suspend fun deleteAll() {
    performSuspending(__db, false, true, DatabaseQueries(4))
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
