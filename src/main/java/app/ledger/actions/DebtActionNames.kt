package app.ledger.actions

import app.ledger.model.ProgressRecalculator
import app.ledger.model.SaveLoanTransaction
import app.ledger.model.SaveLoanTransactionUseCase
import com.raltezo.app.data.local.LedgerDatabase

// Written from DebtActionCoroutine's calls: its checklist add and its debt edit.

/** The checklist's item add under the name DebtActionCoroutine.addItem calls (LedgerDatabase.addItem; no raw text is kept as ""). */
suspend fun LedgerDatabase.addManualTransaction(
    listId: String, name: String, quantity: Double?, unit: String, priceMinor: Long, rawText: String?,
): Any? = addItem(listId, name, quantity, unit, priceMinor, rawText ?: "")

/**
 * A debt's edit (DebtActionCoroutine.updateDebt) through SaveLoanTransaction, then its progress is recalculated
 * (as MainViewModel.updateDebt does). The outcome is read by ordinal: saved, not there, direction locked.
 */
suspend fun LedgerDatabase.updateDebtRecord(
    debtId: String, personName: String, amountMinor: Long, note: String, accountId: String?, dueAtEpochMs: Long?,
    direction: String, nowMs: Long,
): SaveLoanTransactionUseCase.Result =
    SaveLoanTransaction(this, debtId, direction, amountMinor, personName, accountId, dueAtEpochMs, note, nowMs).run()
        .also { if (it == SaveLoanTransactionUseCase.Result.SAVED) ProgressRecalculator.recalculate(this) }
