/*
 * Saves the given transactions that belong to one account, then may set that account's balance per
 * LinkMode, shifting its opening balance by the same difference. Returns the saved count, or 0 if
 * the account is missing or deleted.
 */
package app.ledger.model

import app.finance.AccountTypes
import app.finance.LinkMode
import com.raltezo.app.data.local.LedgerDatabase

suspend fun LedgerDatabase.syncLinkedAccountFromTransactions(
    accountId: String,
    transactions: List<TransactionEntity>,
    mode: LinkMode,
    selectedTotalMinor: Long?,
    updatedAtEpochMs: Long
): Int {
    // Runs before the account lookup, so it happens even when this function returns 0.
    syncRecurringItems()
    val account = accountDao.findAccountById(accountId) ?: return 0
    if (account.deletedAtEpochMs != null) return 0

    // Transactions for other accounts are skipped and not counted in the result.
    val linkedTransactions = transactions.filter { it.accountId == accountId}
    linkedTransactions.forEach { saveTransaction(it)}

    val refreshedAccount = accountDao.findAccountById(accountId)?: return 0
    val targetBalance = when (mode)    {
        LinkMode.REMOVE -> account.balanceMinor
        LinkMode.ADD -> if (selectedTotalMinor != null){
            // Debt-like accounts get a non-positive target: a total of 500 or -500 becomes -500.
            val adjustedBalance = if (AccountTypes.isDebtLike(
                    refreshedAccount.accountType
            )
            ){ -kotlin.math.abs(selectedTotalMinor) }
            else selectedTotalMinor
            adjustedBalance
        } else {
            refreshedAccount.balanceMinor
        }
        LinkMode.IGNORE -> refreshedAccount.balanceMinor
    }

    // Example: with balance 1000, opening 200 and target 700, the new opening is 200 + 700 - 1000
    // = -100.
    if (targetBalance != refreshedAccount.balanceMinor){
        // Shift the opening balance by the same amount the balance moves to the target.
        val newOpening = (refreshedAccount.openingBalanceMinor?: 0L) + targetBalance -
                refreshedAccount.balanceMinor

        accountDao.insertAccount(
            refreshedAccount.copy(
                balanceMinor = targetBalance,
                openingBalanceMinor = newOpening,
                updatedAtEpochMs = updatedAtEpochMs,
                pendingSync = true
                )
        )
    }
    return linkedTransactions.size
}
