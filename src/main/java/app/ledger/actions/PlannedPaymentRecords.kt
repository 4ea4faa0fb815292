package app.ledger.actions

import app.ledger.model.activeAccountForPlan
import app.ledger.model.createPlannedTransaction
import com.raltezo.app.data.local.LedgerDatabase

/**
 * Books planned payment [planId]'s current occurrence from its account as LedgerDatabase books a due plan
 * (createPlannedTransaction: "Planned <cadence> bill", once per occurrence) and moves the plan to its next due
 * date (insertPendingItem). False when the plan is gone or its account is missing or removed.
 */
suspend fun LedgerDatabase.recordPlannedPayment(planId: String, nowMs: Long): Boolean {
    val plan = budgetDao().getByIds(listOf(planId)).firstOrNull()?.takeIf { it.deletedAtEpochMs == null } ?: return false
    val account = activeAccountForPlan(plan) ?: return false
    createPlannedTransaction(plan, account, plan.nextDueAtEpochMs, nowMs, nowMs, false)
    insertPendingItem(plan, nowMs, false)
    return true
}
