/*
 * Provides three MainViewModel suspend actions that change ledger data: contributing to a goal,
 * recording a debt repayment, and switching Auto-Pay on a planned item. The first two reject a
 * zero amount, do their writes in one Room transaction that yields false when the target row is
 * missing, then trigger background sync. Each ends by setting a localized message from the row
 * re-read after the write. Cashflow rows and balance changes are written only when countCashflow
 * is set and the account id resolves to a stored account.
 */
package app.ledger.actions

import androidx.room.withTransaction
import app.finance.FinanceUtils
import app.language.localize
import app.ledger.model.RecurrenceExpander
import app.messages.showMessage
import com.raltezo.app.work.SyncWorker
import com.raltezo.app.data.local.upsert
import kotlin.math.abs

suspend fun MainViewModel.contributeToGoal(goalId: String, amount: Long, accountId: String?, countCashflow: Boolean) {
    val db = database
    val now = System.currentTimeMillis()
    // The sign is dropped, so -250 and 250 both contribute 250; a zero amount skips the
    // transaction and returns with no message.
    val safe = abs(amount)
    val success = if (safe <= 0L) false else db.withTransaction {
        val goal = db.goalDao().findByName(goalId) ?: return@withTransaction false
        // Planned grows by the amount (1000 + 250 gives 1250) and the version is bumped by one.
        db.goalDao().upsert(goal.copy(planned = goal.planned + safe, updatedAtEpochMs = now, version = goal.version + 1))
        val note = if (db.language() == "ar") "مساهمة في الهدف" else "Contribution to ${goal.name}"
        val committedGoalAccount = accountId?.let { db.accountDao().findAccountById(it) }
        if (countCashflow && committedGoalAccount != null) {
            db.transactionDao().upsert(listOf(toLedgerTransaction(goal, committedGoalAccount, safe, TransactionType.EXPENSE, now, note, "remaining")))
            // The balance falls by the amount; if the account id is null, requireNotNull throws
            // and the whole transaction rolls back.
            db.accountDao().changeBalance(requireNotNull(committedGoalAccount.id), -safe, now)
        }
        true
    }
    if (!success) return
    // Only a contribution booked against an account produces data to sync
    if (countCashflow && accountId != null) {
        SyncWorker.triggerBackgroundSync(app)
    }
    // The goal is read again after commit, so the message reflects the stored status.
    val goal = db.goalDao().findByName(goalId)
    messageState.value = if (goal?.status == "REACHED") {
        localize("Goal reached!")
    } else {
        localize("Contribution added to goal")
    }
}

suspend fun MainViewModel.recordDebtRepayment(debtId: String, amount: Long, accountId: String?, countCashflow: Boolean) {
    val db = database
    val now = System.currentTimeMillis()
    val safe = abs(amount)
    val success = if (safe <= 0L) false else db.withTransaction {
        val transaction = db.transactionDao().findById(debtId) ?: return@withTransaction false
        val updated = applyDebtRepayment(transaction, safe, now)
        db.transactionDao().upsert(updated)
        val repaymentAccount = accountId?.let { requestedId -> db.accountDao().findAccountById(requestedId) }
        if (countCashflow && repaymentAccount != null) {
            // Receivable rows are booked as income and others as expense, so repaying 300 adds 300
            // to a receivable's account and subtracts 300 otherwise.
            val repayType = if (transaction.isManagedReceivableLedgerRow()) TransactionType.INCOME else TransactionType.EXPENSE
            db.transactionDao().upsert(listOf(toLedgerTransaction(updated, repaymentAccount, safe, repayType, now, "Repayment", "Repayment")))
            val delta = if (repayType.isCashInflow()) safe else -safe
            db.accountDao().changeBalance(repaymentAccount.id, delta, now)
        }
        true
    }
    // Unlike contributeToGoal, a failure here tells the user.
    if (!success) {
        showMessage("Unable to record repayment", arrayOf<Any>(), messageState, null)
        return
    }
    // Sync runs even when no cashflow row was written.
    SyncWorker.triggerBackgroundSync(app)
    val updated = db.transactionDao().findById(debtId)
    messageState.value = if (updated?.status == "CLOSED") {
        localize("Debt settled and moved to Closed")
    } else {
        localize("Repayment recorded")
    }
}

suspend fun MainViewModel.setPlannedAutoPay(
    plannedId: String,
    enabled: Boolean,
) {
    val db = database
    // A missing or soft-deleted planned item ends the call silently.
    val current = db.budgetDao().findByAccountId(plannedId)
        ?.takeIf { it.deletedAtEpochMs == null }
        ?: return

    val accountId = current.accountId
    val account = accountId?.let { id -> db.accountDao().findAccountById(id) }
    // Only enabling needs a live account; pausing works without one.
    if (enabled && (account == null || account.deletedAtEpochMs != null)) {
        showMessage("Choose an account for this bill before turning on Auto-Pay", arrayOf<Any>(), messageState, null)
        return
    }

    val now = System.currentTimeMillis()

    // Occurrences already due are settled through the completion flow instead
    if (enabled && FinanceUtils.occurrencesBeforeToday(current, now).isNotEmpty()) {
        setPlannedCompleted(plannedId, true)
        return
    }

    val updated = current.copy(autoPay = enabled, updatedAtEpochMs = now)
    db.budgetDao().upsert(updated)
    // A due date at or before now runs RecurrenceExpander inside a transaction right away.
    if (enabled && updated.nextDueAtEpochMs <= now) {
        db.withTransaction {
            RecurrenceExpander(db, now = now).process()
        }
    }
    SyncWorker.triggerBackgroundSync(app)
    
    messageState.value = if (enabled) {
        localize("Auto-Pay enabled")
    } else {
        localize("Auto-Pay paused")
    }
}
