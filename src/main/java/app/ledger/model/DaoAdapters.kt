package app.ledger.model

import androidx.sqlite.SQLiteConnection

// The DAOs' insert adapters under the names app/ui/ActionLambda.kt (cases 5-28) reads: each table's SyncLock kind
// (the same adapter its Room implementation holds); `delete(connection, list)` is the adapter's insert of every row.
val AccountDao.lock get() = SyncLock(0)
val BudgetDao.helper get() = SyncLock(1)
val CategoryDao.helper get() = SyncLock(2)
val AttachmentDao.helper get() = SyncLock(3)
val HoldingDao.queryAdapter get() = SyncLock(4)
val LabelDao.helper get() = SyncLock(5)
val NotesDao.helper get() = SyncLock(6)
val PlannedPaymentDao.helper get() = SyncLock(7)
val PersonDao.helper get() = SyncLock(8)
val SavingsGoalsDao.helper: SyncLock get() = queryAdapter
val TransactionDao.helper get() = SyncLock(12)

typealias MagicRuleDao = LabelDao

@Suppress("UNCHECKED_CAST")
fun SyncLock.delete(connection: SQLiteConnection, rows: List<*>) = insert(connection, rows as Iterable<Any>)
