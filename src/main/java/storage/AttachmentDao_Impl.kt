/*
 * Reads and writes debt rows. loadAllDebts, observeAll and findById each prepare a statement and
 * hand it to readDebts, which turns the result rows into DebtEntity objects. update and insertAll
 * share one insert adapter inside a write transaction. The two list reads skip soft-deleted debts,
 * and the Flow from observeAll re-runs whenever the debts table changes.
 */
package storage

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.ledger.model.AttachmentDao
import app.ledger.model.DebtEntity
import app.ledger.model.SyncLock
import app.ledger.model.TransactionEntity
import com.raltezo.app.data.local.LedgerDatabase
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [AttachmentDao] on the debts table.
 */
public class AttachmentDao_Impl(__db: RoomDatabase) : AttachmentDao {
  /**
   * Internal so the getById extension at the end of this file can cast through it to the ledger
   * DAO.
   */
  internal val __db: RoomDatabase = __db

  private val __insertAdapterOfDebtEntity: SyncLock = SyncLock(3)

  /**
   * A one-shot read of live debts in a read-only call; observeAll runs the same statement for its
   * Flow.
   */
  override suspend fun loadAllDebts(): List<DebtEntity> = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM debts WHERE deletedAtEpochMs IS NULL").use { _stmt -> readDebts(_stmt) }
  }

  /**
   * The Flow first emits the current live debts, then emits a fresh list each time the debts table
   * is invalidated.
   */
  override fun observeAll(): Flow<List<DebtEntity>> = createFlow(__db, false, arrayOf("debts")) { _connection ->
    _connection.prepare("SELECT * FROM debts WHERE deletedAtEpochMs IS NULL").use { _stmt -> readDebts(_stmt) }
  }

  /**
   * Unlike the list reads, this also finds a soft-deleted debt. LIMIT 1 lets readDebts return at
   * most one row, and firstOrNull turns no row into null.
   */
  override suspend fun findById(id: String): DebtEntity? = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM debts WHERE id = ? LIMIT 1").use { _stmt ->
      _stmt.bindText(1, id)
      readDebts(_stmt).firstOrNull()
    }
  }

  /**
   * Written through the insert adapter it shares with insertAll, not through an UPDATE statement.
   */
  override suspend fun update(debt: DebtEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDebtEntity.insert(_connection, debt)
  }

  override suspend fun insertAll(debts: List<DebtEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDebtEntity.insert(_connection, debts)
  }

  override suspend fun deleteAll() {
    // Clears every debt, soft-deleted ones included, inside a write transaction.
    performSuspending(__db, false, true) { _connection -> _connection.prepare("DELETE FROM debts").use { it.step() } }
  }

  /**
   * The statement given here must select every debts column, because each column lookup below
   * throws when its name is missing from the result.
   */
  private fun readDebts(_stmt: SQLiteStatement): List<DebtEntity> {
    // Each column position is looked up by name once, before stepping, so the reader does not
    // depend on the column order that SELECT * returns.
    val _id = getColumnIndexOrThrow(_stmt, "id")
    val _personName = getColumnIndexOrThrow(_stmt, "personName")
    val _direction = getColumnIndexOrThrow(_stmt, "direction")
    val _totalAmountMinor = getColumnIndexOrThrow(_stmt, "totalAmountMinor")
    val _remainingAmountMinor = getColumnIndexOrThrow(_stmt, "remainingAmountMinor")
    val _currency = getColumnIndexOrThrow(_stmt, "currency")
    val _accountId = getColumnIndexOrThrow(_stmt, "accountId")
    val _dueAtEpochMs = getColumnIndexOrThrow(_stmt, "dueAtEpochMs")
    val _note = getColumnIndexOrThrow(_stmt, "note")
    val _status = getColumnIndexOrThrow(_stmt, "status")
    val _createdAtEpochMs = getColumnIndexOrThrow(_stmt, "createdAtEpochMs")
    val _updatedAtEpochMs = getColumnIndexOrThrow(_stmt, "updatedAtEpochMs")
    val _deletedAtEpochMs = getColumnIndexOrThrow(_stmt, "deletedAtEpochMs")
    val _pendingSync = getColumnIndexOrThrow(_stmt, "pendingSync")
    val _unlinkedPaidMinor = getColumnIndexOrThrow(_stmt, "unlinkedPaidMinor")
    val _upiId = getColumnIndexOrThrow(_stmt, "upiId")
    val _result = ArrayList<DebtEntity>()
    // Each step moves to the next row and returns false after the last one, so an empty result
    // gives an empty list.
    while (_stmt.step()) {
      // Nullable columns are checked with isNull first, so SQL NULL becomes Kotlin null rather
      // than 0. pendingSync is stored as an integer, and any nonzero value reads as true.
      _result.add(
        DebtEntity(
          id = _stmt.getText(_id),
          personName = _stmt.getText(_personName),
          direction = _stmt.getText(_direction),
          totalAmountMinor = _stmt.getLong(_totalAmountMinor),
          remainingAmountMinor = _stmt.getLong(_remainingAmountMinor),
          currency = _stmt.getText(_currency),
          accountId = if (_stmt.isNull(_accountId)) null else _stmt.getText(_accountId),
          dueAtEpochMs = if (_stmt.isNull(_dueAtEpochMs)) null else _stmt.getLong(_dueAtEpochMs),
          note = _stmt.getText(_note),
          status = _stmt.getText(_status),
          createdAtEpochMs = _stmt.getLong(_createdAtEpochMs),
          updatedAtEpochMs = _stmt.getLong(_updatedAtEpochMs),
          deletedAtEpochMs = if (_stmt.isNull(_deletedAtEpochMs)) null else _stmt.getLong(_deletedAtEpochMs),
          pendingSync = _stmt.getLong(_pendingSync).toInt() != 0,
          unlinkedPaidMinor = if (_stmt.isNull(_unlinkedPaidMinor)) null else _stmt.getLong(_unlinkedPaidMinor),
          upiId = _stmt.getText(_upiId),
        )
      )
    }
    return _result
  }

  public companion object {
    /**
     * Room is told this DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/** CreatePlannedBillJob's transactionDao().getById: the transaction with that id, soft-deleted ones too. */
suspend fun AttachmentDao.getById(id: String): TransactionEntity? =
  ((this as AttachmentDao_Impl).__db as LedgerDatabase).ledgerDao().findById(id)
