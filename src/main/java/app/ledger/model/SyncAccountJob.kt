/*
 * Merges one account into an owner account or, when no owner is given, soft-deletes it. run checks
 * both accounts, then moves the account's ledger entries, planned items, transactionDao rows and
 * goals to the owner, converting amounts from the account's currency into the owner's currency.
 * Balances are recalculated only after these moves, so each account's adjustment is measured
 * against totals that already include the moved entries. Every row written gets the same
 * timestamp.
 */
package app.ledger.model

import app.ledger.ui.type
import com.raltezo.app.data.local.LedgerDatabase
import app.finance.CurrencyRates

class SyncAccountJob(
    private val database: LedgerDatabase,
    private val accountId: String,
    private val ownerId: String?,
    private val timestamp: Long
) {
    suspend fun run(): Boolean {
        database.ensureInitialized()
        // Returns false before any write when the account is missing or already soft-deleted.
        val account = database.accountDao().findAccountById(accountId) ?: return false
        if (account.deletedAtEpochMs != null) return false
        val currentPlannedItems = database.budgetDao().getAll().filter { it.accountId == accountId }

        // With no owner, only the planned items and the account row are touched; ledger entries,
        // transactionDao rows and goals keep pointing at this account.
        if (ownerId == null) {
            database.budgetDao().deleteByIds(
                currentPlannedItems.map { it.copy(accountId = null, updatedAtEpochMs = timestamp, pendingSync = false) }
            )
            database.accountDao().insertAccount(
                account.copy(deletedAtEpochMs = timestamp, updatedAtEpochMs = timestamp, pendingSync = true)
            )
            return true
        }

        val owner = database.accountDao().findAccountById(ownerId) ?: return false
        // Merging into a deleted owner, or into the account itself, is refused with false.
        if (owner.deletedAtEpochMs != null || owner.id == accountId) return false

        // Taken from both balances as read before any write. For example, an owner at 10000 plus
        // 5000 converted from the account's currency gives the stored total.
        val ownerBalanceMinor = owner.balanceMinor + CurrencyRates.convert(
            account.balanceMinor,
            account.currency,
            owner.currency
        )
        val transactions = database.ledgerDao().getAll().filter {
            it.accountId == accountId || it.transferAccountId == accountId
        }
        database.ledgerDao().markSynced(
            transactions.map {
                val entry = database.prepareLedgerEntry(it)
                // Each side that names the merged account is redirected to the owner, so a
                // transfer from A to B, with A merged into O, becomes a transfer from O to B.
                val newAccountId = if (entry.accountId == accountId) owner.id else entry.accountId
                val newTransferAccountId =
                    if (entry.transferAccountId == accountId) owner.id else entry.transferAccountId
                if (entry.type == "TRANSFER" && newAccountId == newTransferAccountId) {
                    // A transfer between the merged accounts would point at the owner on both sides, so it is deleted
                    entry.copy(updatedAtEpochMs = timestamp, deletedAtEpochMs = timestamp, pendingSync = true)
                } else {
                    entry.copy(
                        accountId = newAccountId,
                        transferAccountId = newTransferAccountId,
                        updatedAtEpochMs = timestamp,
                        pendingSync = true,
                        accountAmountMinor = if (entry.accountId == accountId) {
                            // Only the amount on a redirected side is converted, and a null amount
                            // stays null.
                            entry.accountAmountMinor?.let { amount ->
                                CurrencyRates.convert(amount, account.currency, owner.currency)
                            }
                        } else {
                            entry.accountAmountMinor
                        },
                        transferAmountMinor = if (entry.transferAccountId == accountId) {
                            entry.transferAmountMinor?.let { amount ->
                                CurrencyRates.convert(amount, account.currency, owner.currency)
                            }
                        } else {
                            entry.transferAmountMinor
                        }
                    )
                }
            }
        )
        database.budgetDao().deleteByIds(
            currentPlannedItems.map { it.copy(accountId = owner.id, updatedAtEpochMs = timestamp, pendingSync = false) }
        )
        database.transactionDao().getAll()
            .filter { it.accountId == accountId }
            .forEach { debt -> database.transactionDao().update(debt.copy(accountId = owner.id, updatedAtEpochMs = timestamp)) }
        database.goalDao().getAll()
            .filter { it.linkedAccountId == accountId }
            .forEach { goal -> database.goalDao().update(goal.copy(linkedAccountId = owner.id, updatedAtEpochMs = timestamp)) }
        // With a stored total of 15000 and a recalculated owner balance of 14000, the owner's
        // adjustment is 1000; an owner absent from the map counts as 0.
        val balances = database.recalculateBalances()
        // The adjustment makes the recalculated balance match the stored one
        database.accountDao().insertAccount(
            owner.copy(
                balanceMinor = ownerBalanceMinor,
                updatedAtEpochMs = timestamp,
                pendingSync = true,
                balanceAdjustmentMinor = ownerBalanceMinor - (balances[owner.id] ?: 0L)
            )
        )
        // The merged account's balance becomes zero, and its adjustment is the negative of any
        // balance still computed for it, so 300 becomes -300.
        database.accountDao().insertAccount(
            account.copy(
                balanceMinor = 0L,
                deletedAtEpochMs = timestamp,
                updatedAtEpochMs = timestamp,
                pendingSync = true,
                balanceAdjustmentMinor = -(balances[account.id] ?: 0L)
            )
        )
        return true
    }
}
