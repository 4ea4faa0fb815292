/*
 * Edits an existing loan and keeps the hidden items that opened it in step. It loads the loan,
 * normalises direction and amount, and refuses a direction change once repayment has started. It
 * then writes the loan and rewrites each linked DEBT_OPEN item. Balances are recalculated only
 * after all writes.
 */
package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase
import app.finance.CurrencyEngine
import kotlin.math.absoluteValue

class SaveLoanTransaction(
    private val database: LedgerDatabase,
    private val transactionId: String,
    private val direction: String,
    private val amountMinorSigned: Long,
    private val counterparty: String,
    private val accountId: String?,
    private val dueAtEpochMs: Long?,
    private val note: String,
    private val now: Long
) {
    suspend fun run(): SaveLoanTransactionUseCase.Result {
        database.ensureCachedBalances()
        val existing = database.transactionDao().findById(transactionId)
            ?: return SaveLoanTransactionUseCase.Result.MISSING
        // A soft-deleted loan is reported as missing, just like an absent one.
        if (existing.deletedAtEpochMs != null) return SaveLoanTransactionUseCase.Result.MISSING
        // Any text other than BORROWED, in any case, becomes LENT, including empty or misspelled
        // input.
        val nextDirection = if (direction.equals("BORROWED", ignoreCase = true)) {
            "BORROWED"
        } else {
            "LENT"
        }
        // The sign is dropped, so -500 and 500 both store 500.
        val nextAmount = amountMinorSigned.absoluteValue
        val directionChanged = nextDirection != existing.direction
        // With amount 1000 and 600 remaining, the loan is partly repaid, so flipping direction
        // returns DIRECTION_LOCKED before anything is written.
        if (directionChanged && existing.remainingMinor < existing.amountMinor) {
            return SaveLoanTransactionUseCase.Result.DIRECTION_LOCKED
        }

        // syncedAtEpochMs is cleared so the edited loan no longer counts as synced.
        database.transactionDao().update(
            existing.copy(
                counterparty = counterparty.trim(),
                direction = nextDirection,
                amountMinor = nextAmount,
                accountId = accountId,
                dueAtEpochMs = dueAtEpochMs,
                note = note.trim(),
                updatedAtEpochMs = now,
                syncedAtEpochMs = null
            )
        )
        // Items that opened this debt follow its new direction, amount and label.
        val hiddenItems = database.transactionItemDao().getAll()
            .filter { it.linkType == "DEBT_OPEN" && it.linkId == transactionId }
        // A null accountId, or an account that is missing or soft-deleted, keeps the item's
        // current account.
        hiddenItems.forEach { hidden ->
            val account = accountId?.let { database.accountDao().findById(it) }
                ?.takeIf { it.deletedAtEpochMs == null }
            val lent = nextDirection == "LENT"
            // The loan amount is converted into the item's own currency, which may differ.
            val convertedAmount = CurrencyEngine.convert(nextAmount, existing.currencyCode, hidden.currencyCode)
            var title = hidden.title
            // The title is replaced only if it still equals the label built from the old direction
            // and counterparty, so a custom title survives.
            if (title == database.debtLabel(existing.direction, existing.counterparty)) {
                title = database.debtLabel(nextDirection, counterparty.trim())
            }
            val hiddenType = if (lent) "EXPENSE" else "INCOME"
            // Lending 500 becomes an EXPENSE of -500; borrowing 500 becomes an INCOME of +500.
            val signedAmount = if (lent) -convertedAmount else convertedAmount
            database.saveTransaction(
                hidden.copy(
                    accountId = account?.id ?: hidden.accountId,
                    direction = hiddenType,
                    amountMinor = signedAmount,
                    title = title,
                    updatedAtEpochMs = now,
                    pendingSync = true
                )
            )
        }
        database.recalculateBalances()
        return SaveLoanTransactionUseCase.Result.SAVED
    }
}
