package app.ledger.actions

import androidx.room.withTransaction
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * RecordActionCoroutine as its callers build it: a launch block given (view model, two strings,
 * the completion R8 passed, variant).
 */
@Suppress("UNUSED_PARAMETER")
fun RecordActionCoroutine(host: MainViewModel, transactionId: String, text: String, completion: Any?, variant: Int): suspend CoroutineScope.() -> Unit =
    { RecordActionCoroutine(host, transactionId, text, variant).run() }

/** Sets a transaction's note; the row is marked for sync. An unknown id writes nothing. */
suspend fun LedgerDatabase.applyNote(transactionId: String, note: String, nowMs: Long) {
    val row = ledgerDao().findById(transactionId) ?: return
    ledgerDao().upsert(row.copy(note = note, updatedAtEpochMs = nowMs, pendingSync = true))
}

/**
 * The base-currency change from [previous] to [code] (EditFieldAction's caller): the database step
 * of the change, the seeded wallet taking the new currency (as setDefaultCurrency).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun LedgerDatabase.applyRename(previous: String, code: String, nowMs: Long) =
    accountDao().setDefaultCurrency(code, nowMs)

/**
 * Runs after every base-currency change, a case-only one too. Nothing in the tree holds a register of
 * names or currencies (no table or session field), so there is nothing to write here.
 */
@Suppress("UNUSED_PARAMETER")
fun LedgerDatabase.registerName(code: String) = Unit
