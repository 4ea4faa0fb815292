package app.ledger.ui

import app.ledger.actions.MainViewModel
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.work.SyncWorker
import app.ledger.actions.database
import app.ledger.actions.app

// View-model and session members the shared dispatcher (ActionDispatcher kinds 3 and 4) calls.

/** Stores [upiId] as the debt's UPI id (marked for sync) and schedules a sync; an unknown debt id changes nothing. */
suspend fun MainViewModel.saveDebtUpi(debtId: String, upiId: String) {
    val dao = database.transactionDao()
    val debt = dao.findById(debtId) ?: return
    dao.update(debt.copy(upiId = upiId, updatedAtEpochMs = System.currentTimeMillis(), pendingSync = true))
    SyncWorker.enqueue(app)
}

/**
 * The session with [token] ("storyKey:date") among the seen stories; tokens of days other than [date] are dropped, so
 * the set holds only the day's seen stories.
 */
fun VaultSessionState.markStorySeen(token: String, date: String): VaultSessionState =
    copy(seenStories = seenStories.filterTo(HashSet()) { it.endsWith(":$date") } + token)
