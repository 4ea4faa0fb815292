package app.sync

import app.ledger.model.AccountDao
import app.ledger.model.BudgetDao
import app.ledger.model.CategoryDao
import app.ledger.model.HoldingDao
import app.ledger.model.LabelDao
import app.ledger.model.PlannedPaymentDao
import app.ledger.model.TransactionDao
import storage.AccountDao_Impl
import storage.CategoryDao_Impl
import storage.HoldingDao_Impl
import storage.MagicRuleDao_Impl
import storage.PlannedPaymentDao_Impl
import kotlin.coroutines.Continuation

// The DAOs' database as PendingSyncAdapter (its pendingSync resets) reads it, and TransactionDao.markSynced as its lowered call.
internal val PlannedPaymentDao.db get() = (this as PlannedPaymentDao_Impl).__db
internal val HoldingDao.db get() = (this as HoldingDao_Impl).__db
internal val LabelDao.db get() = (this as MagicRuleDao_Impl).__db
internal val AccountDao.db get() = (this as AccountDao_Impl).__db
internal val CategoryDao.db get() = (this as CategoryDao_Impl).__db

internal fun TransactionDao.markSynced(ids: List<String>, continuation: Continuation<Any?>): Any? =
    coroutines.callSuspend(continuation) { markSynced(ids) }

/** BoundQueryRunner over the ids as PendingSyncAdapter holds them (a List<*> of String ids). */
internal fun BoundQueryRunner(sql: String, ids: List<*>, kind: Int) = app.ledger.model.BoundQueryRunner(sql, ids.map { it as String }, kind)
