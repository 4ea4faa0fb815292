/*
 * Stores a debt built from a source entry and, when asked, a matching ledger transaction on its
 * linked account. record normalizes the person name and direction, splits the amount into paid and
 * outstanding parts, and inserts the debt. It then optionally saves an opening transaction tied to
 * the debt by sourceDebtId.
 */
package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase
import java.util.UUID
import kotlin.math.abs
import app.finance.amountMinor

class LoanEntryRecorder(
    private val sourceEntry: Debt,
    private val amount: Long,
    private val database: LedgerDatabase,
    private val recordEntry: Boolean
) {
    suspend fun record(): Boolean {
        val entry = sourceEntry
        val normalizedPersonName = entry.personName.trim()
        // Any direction other than BORROWED, in any letter case, becomes LENT.
        val direction = if (entry.direction.equals("BORROWED", ignoreCase = true)) "BORROWED" else "LENT"
        // Outstanding balance, limited to the range 0..amount
        val outstanding = abs(entry.amountMinor).coerceIn(0L, amount)
        // A missing or soft-deleted account counts as none, which clears linkedAccountId and skips
        // the transaction.
        val linkedAccount = entry.linkedAccountId?.let {
            database.accountDao().findAccountById(it)?.takeIf { account -> account.deletedAtEpochMs == null }
        }
        // Status reads the raw amountMinor, so zero or negative means CLOSED; paid is 700 in the
        // example above.
        val debt = entry.copy(
            personName = normalizedPersonName,
            direction = direction,
            linkedAccountId = linkedAccount?.id,
            status = if (entry.amountMinor <= 0L) "CLOSED" else "ACTIVE",
            paidAmountMinor = amount - outstanding,
            originalAmountMinor = amount,
            amountMinor = outstanding,
        )
        database.transactionDao().insertDebt(debt)
        if (recordEntry && linkedAccount != null) {
            val transactionId = UUID.randomUUID().toString()
            val entryType = if (direction == "LENT") "EXPENSE" else "INCOME"
            // Lending takes money out of the account, so its amount is negated.
            val amountMinor = if (direction == "LENT") -amount else amount
            val allocationNote = if (direction == "LENT") "Lent to $normalizedPersonName" else "Borrowed from $normalizedPersonName"
            val note = if (debt.note.isBlank()) "Debt ledger entry" else debt.note
            val openingTransaction = TransactionEntity(
                id = transactionId,
                accountId = linkedAccount.id,
                amountMinor = amountMinor,
                currency = debt.currency,
                merchant = allocationNote,
                note = note,
                type = entryType,
                source = "MANUAL",
                date = entry.createdAtEpochMs,
                createdAtEpochMs = entry.createdAtEpochMs,
                updatedAtEpochMs = entry.createdAtEpochMs,
                actionKind = "DEBT_OPEN",
                sourceDebtId = debt.id
            )
            database.saveTransaction(openingTransaction)
        }
        return true
    }
}
