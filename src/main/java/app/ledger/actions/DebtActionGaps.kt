package app.ledger.actions

import app.ledger.model.ProgressRecalculator
import com.raltezo.app.data.local.LedgerDatabase

// Written from DebtActionCoroutine's calls: its checklist add and its debt edit.

/** The checklist's item add under the name DebtActionCoroutine.addItem calls (LedgerDatabase.addItem; no raw text is kept as ""). */
suspend fun LedgerDatabase.addManualTransaction(
    listId: String, name: String, quantity: Double?, unit: String, priceMinor: Long, rawText: String?,
): Any? = addItem(listId, name, quantity, unit, priceMinor, rawText ?: "")

/** How a debt edit ended, in the order DebtActionCoroutine.updateDebt reads it (by ordinal). */
enum class DebtUpdateOutcome { UPDATED, NOT_FOUND, DIRECTION_LOCKED }

/**
 * A debt's edit (DebtActionCoroutine.updateDebt): the debt with [debtId] takes the new person, amount, note,
 * account, due date and [direction], and its progress is recalculated (as MainViewModel.updateDebt does). Lent and
 * borrowed cannot be swapped once part of the debt is repaid; a debt that is not there is not edited.
 */
suspend fun LedgerDatabase.updateDebtRecord(
    debtId: String, personName: String, amountMinor: Long, note: String, accountId: String?, dueAtEpochMs: Long?,
    direction: String, nowMs: Long,
): DebtUpdateOutcome {
    val debt = transactionDao().findById(debtId) ?: return DebtUpdateOutcome.NOT_FOUND
    if (direction != debt.direction && debt.remainingAmountMinor < debt.totalAmountMinor) return DebtUpdateOutcome.DIRECTION_LOCKED
    transactionDao().update(
        debt.copy(
            personName = personName, direction = direction, totalAmountMinor = amountMinor, accountId = accountId,
            dueAtEpochMs = dueAtEpochMs, note = note, updatedAtEpochMs = nowMs, pendingSync = true,
        )
    )
    ProgressRecalculator.recalculate(this)
    return DebtUpdateOutcome.UPDATED
}
