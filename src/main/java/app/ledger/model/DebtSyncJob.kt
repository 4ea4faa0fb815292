/*
 * Saves an incoming transaction over its live stored version and keeps balances in step. The prior
 * version's effect is backed out with factor -1, then the new row is inserted. Its effect is added
 * back unless it is marked deleted. Applied amounts carry over when amount, currency, both
 * accounts and type are unchanged; otherwise applyTransactionEffects computes them afresh.
 */
package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

class DebtSyncJob(
    private val database: LedgerDatabase,
    private val debt: TransactionEntity
) {
    suspend fun run() {
        val existing = database.ledgerDao().getById(debt.entityId)
            ?.takeIf { it.deletedAtEpochMs == null }
        val accountBefore = existing?.let { database.applyTransactionEffects(it) }
        // This is true when either the incoming row or the prior one has a non-blank link. Such
        // updates are bracketed by prepareBalanceRefresh and refreshBalances.
        val linkChange = debt.linkId.isNullOrBlank().let { !it } ||
            accountBefore?.linkId?.isNotBlank() == true
        if (linkChange) database.prepareBalanceRefresh()
        val shouldRebuildLocal = accountBefore != null &&
            accountBefore.amountMinor == debt.amountMinor &&
            accountBefore.currency == debt.currency &&
            accountBefore.accountId == debt.accountId &&
            accountBefore.transferAccountId == debt.transferAccountId &&
            accountBefore.txType == debt.txType
        val stored = if (accountBefore != null && shouldRebuildLocal) {
            debt.copy(
                appliedMinor = accountBefore.appliedMinor,
                appliedTransferMinor = accountBefore.appliedTransferMinor
            )
        } else {
            database.applyTransactionEffects(
                debt.copy(appliedMinor = null, appliedTransferMinor = null)
            )
        }
        accountBefore?.let { database.adjustBalancesByFactor(it, -1) }
        database.ledgerDao().insertTransaction(stored)
        if (stored.deletedAtEpochMs == null) database.adjustBalancesByFactor(stored, 1)
        if (linkChange) database.refreshBalances()
    }
}
