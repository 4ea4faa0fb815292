package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

// Written from SaveLoanTransaction's calls: the debt edit's outcome, the debt and its opening entries
// under the names it reads, and the database steps it runs.

object SaveLoanTransactionUseCase {
    /** In the order DebtActionCoroutine.updateDebt reads the outcome (by ordinal). */
    enum class Result { SAVED, MISSING, DIRECTION_LOCKED }
}

val DebtEntity.counterparty: String get() = personName
val DebtEntity.amountMinor: Long get() = totalAmountMinor
val DebtEntity.remainingMinor: Long get() = remainingAmountMinor
val DebtEntity.currencyCode: String get() = currency

/** The debt's edit; a cleared sync time marks it pending sync. */
fun DebtEntity.copy(
    counterparty: String, direction: String, amountMinor: Long, accountId: String?, dueAtEpochMs: Long?,
    note: String, updatedAtEpochMs: Long, syncedAtEpochMs: Long?,
) = copy(
    personName = counterparty, direction = direction, totalAmountMinor = amountMinor, accountId = accountId,
    dueAtEpochMs = dueAtEpochMs, note = note, updatedAtEpochMs = updatedAtEpochMs, pendingSync = syncedAtEpochMs == null,
)

val TransactionEntity.currencyCode: String get() = currency
val TransactionEntity.title: String get() = merchant

fun TransactionEntity.copy(
    accountId: String, direction: String, amountMinor: Long, title: String, updatedAtEpochMs: Long, pendingSync: Boolean,
) = copy(
    accountId = accountId, txType = direction, amountMinor = amountMinor, merchant = title,
    updatedAtEpochMs = updatedAtEpochMs, pendingSync = pendingSync,
)

/** The ledger's entries (a debt's opening entries among them). */
fun LedgerDatabase.transactionItemDao(): TransactionDao = ledgerDao()

/** The opening entry's title LoanEntryRecorder gives a debt. */
fun LedgerDatabase.debtLabel(direction: String, counterparty: String) =
    if (direction == "LENT") "Lent to $counterparty" else "Borrowed from $counterparty"

suspend fun LedgerDatabase.ensureCachedBalances() = rebuildAccountBalances()
