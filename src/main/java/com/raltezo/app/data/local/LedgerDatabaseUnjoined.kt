package com.raltezo.app.data.local

// Members of LedgerDatabase whose calls reach DAO members and types that exist nowhere in the
// project: ledgerDao().insertImported, reportDao().record and
// recordReset with ChangeKind and ChangeAction, ledgerDao().deleteKinds with DataKind and
// ResetResult, goalDao().save with GoalDraft. They are kept here as they were written, as
// extensions of LedgerDatabase, out of the build (tools/not-compiling.txt) until those parts
// exist; nothing calls them yet.

import androidx.room.withTransaction
import java.util.Locale
import kotlin.math.abs
import ledger.ChangeAction
import ledger.ChangeKind
import ledger.DataKind
import ledger.GoalDraft
import ledger.ResetResult

suspend fun LedgerDatabase.importTransaction(
    accountId: String,
    txType: String,
    amountMinor: Long,
    currency: String,
    categoryId: String,
    title: String,
    note: String,
    payee: String,
    reference: String,
    source: String,
    externalId: String,
    tags: String,
    location: String,
    nowMs: Long = System.currentTimeMillis(),
    occurredAtEpochMs: Long? = null
): Any {
    val magnitude = abs(amountMinor)
    // A zero amount is rejected. Otherwise only the magnitude is stored, and txType carries
    // the direction.
    if (magnitude <= 0L) return false
    return withTransaction {
        ledgerDao().insertImported(
            accountId, categoryId, txType, title, note, magnitude, currency, location,
            payee, source, reference, externalId, tags, occurredAtEpochMs, nowMs
        )
    }
}

suspend fun LedgerDatabase.recordChange(
    entityId: String,
    kind: ChangeKind,
    parentId: String? = null,
    action: ChangeAction,
    payload: String,
    nowMs: Long = System.currentTimeMillis()
): Any? {
    return withTransaction { reportDao().record(entityId, kind, parentId, payload, action, nowMs) }
}

suspend fun LedgerDatabase.resetData(
    kinds: Set<DataKind>,
    includeDefaults: Boolean,
    reason: String,
    nowMs: Long,
    selective: Boolean
): ResetResult {
    // An empty selection deletes nothing.
    if (kinds.isEmpty()) return ResetResult(emptySet(), false)
    val normalized = DataKind.normalize(kinds)
    val coversAll = normalized.containsAll(DataKind.ALL)
    // A partial set, or any selective reset, is handed to deleteKinds. Only a non-selective
    // reset covering every kind wipes all tables.
    if (!coversAll || selective) {
        withTransaction {
            ledgerDao().deleteKinds(normalized, selective, nowMs, includeDefaults, reason)
        }
        return ResetResult(normalized, coversAll)
    }
    withTransaction {
        deleteAllRows()
        // The reset is recorded after the wipe, so that record survives deleteAllRows clearing
        // the report rows.
        reportDao().recordReset(reason, nowMs)
    }
    return ResetResult(DataKind.ALL.toSet(), true)
}

suspend fun LedgerDatabase.saveGoal(goal: GoalDraft, nowMs: Long): Boolean {
    // A blank name saves nothing and returns false.
    if (goal.name.isBlank()) return false
    withTransaction { goalDao().save(goal, nowMs) }
    return true
}
