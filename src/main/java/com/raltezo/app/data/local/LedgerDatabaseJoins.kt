package com.raltezo.app.data.local

import androidx.room.util.performSuspending
import app.ledger.actions.clearAllTransactions
import app.ledger.model.LabelDao
import app.ledger.model.ReservedNames
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.SavingsGoalsDao
import app.ledger.model.TransactionDao
import app.ledger.model.TransactionEntity
import java.util.Currency
import java.util.Locale
import java.util.UUID
import ledger.ChangeAction
import ledger.ChangeKind
import storage.MagicRuleDao_Impl
import storage.TransactionDao_Impl

// The DAO members LedgerDatabase's importTransaction, recordChange, resetData and saveGoal call, joined to what the
// schema holds: the change log is the sync queue (a changed row is flagged pendingSync), a reset is ClearSelectedData's.

val ReservedNames.Companion.ALL: List<ReservedNames> get() = ReservedNames.entries

/** An imported transaction (unsigned amount, txType its direction), stored for review by its source. */
suspend fun TransactionDao.insertImported(
    accountId: String, categoryId: String, txType: String, title: String, note: String, amountMinor: Long, currency: String,
    location: String, payee: String, source: String, reference: String, externalId: String, tags: String,
    occurredAtEpochMs: Long?, nowMs: Long,
): Boolean {
    upsert(
        TransactionEntity(
            id = UUID.randomUUID().toString(), accountId = accountId, categoryId = categoryId.ifBlank { null },
            categoryIdsCsv = categoryId, txType = txType, amountMinor = amountMinor, currency = currency,
            merchant = payee.ifBlank { title }, note = note, labelsCsv = tags, sourceTag = source,
            occurredAtEpochMs = occurredAtEpochMs ?: nowMs, createdAtEpochMs = nowMs, updatedAtEpochMs = nowMs,
            referenceId = reference, notificationKey = externalId,
        ),
    )
    return true
}

/** A reset of [kinds] through ClearSelectedData: soft-deleted for sync when [selective], defaults put back after. */
suspend fun TransactionDao.deleteKinds(kinds: Set<ReservedNames>, selective: Boolean, nowMs: Long, includeDefaults: Boolean, reason: String) {
    val db = (this as TransactionDao_Impl).__db as LedgerDatabase
    val currency = db.accountDao().getActiveAccounts().firstOrNull()?.currency ?: Currency.getInstance(Locale.getDefault()).currencyCode
    db.clearAllTransactions(kinds, !includeDefaults, currency, nowMs, selective)
}

/** A recorded change: the row goes on the sync queue (pendingSync), a delete soft-deletes it. */
suspend fun LabelDao.record(entityId: String, kind: ChangeKind, parentId: String?, payload: String, action: ChangeAction, nowMs: Long) {
    val deleted = if (action == ChangeAction.DELETE) ", deletedAtEpochMs = ?" else ""
    performSuspending((this as MagicRuleDao_Impl).__db, false, true) { connection ->
        connection.prepare("UPDATE `${kind.table}` SET pendingSync = 1, updatedAtEpochMs = ?$deleted WHERE id = ?").use { statement ->
            var index = 1
            statement.bindLong(index++, nowMs)
            if (action == ChangeAction.DELETE) statement.bindLong(index++, nowMs)
            statement.bindText(index, entityId)
            statement.step()
        }
    }
}

/** A full wipe leaves no row on the sync queue to flag: the schema keeps no change log for its [reason]. */
suspend fun LabelDao.recordReset(reason: String, nowMs: Long) = Unit

/** A goal from the form, new ones with an id of their own, flagged for sync. */
suspend fun SavingsGoalsDao.save(goal: SavingsGoalEntity, nowMs: Long) =
    update(goal.copy(id = goal.id.ifBlank { UUID.randomUUID().toString() }, updatedAtEpochMs = nowMs, pendingSync = true))
