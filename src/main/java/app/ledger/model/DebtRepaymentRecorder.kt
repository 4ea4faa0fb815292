/*
 * Records a repayment against a debt entry. It loads the debt and caps the amount at what remains.
 * It then updates the debt's paid total and, when asked and an active account is found, saves a
 * signed income or expense entry linked back to the debt. The call returns false without writing
 * when the debt is missing, deleted or has nothing left, and true otherwise.
 */
package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase
import java.util.UUID
import app.finance.amountMinor

object DebtRepaymentRecorder {
    suspend fun record(
        amountMinor: Long,
        epochMs: Long,
        database: LedgerDatabase,
        debtId: String,
        outflowAccountId: String?,
        recordTransaction: Boolean
    ): Boolean {
        database.refreshBalances()
        
        // 加载债务
        val debt = database.transactionDao.getById(debtId) ?: return false
        if (debt.deletedAtEpochMs != null) return false
        
        val remaining = debt.amountMinor
        // A zero or negative remaining amount ends the call with false before any write.
        if (remaining <= 0L) return false
        
        // 实际偿还额（不可超过剩余未偿还额）
        val actualAmount = amountMinor.coerceAtMost(remaining)
        // Example: with 5000 remaining, an amount of 8000 gives actualAmount 5000 and
        // nextRemaining 0, while 2000 gives 2000 and 3000.
        val nextRemaining = (remaining - actualAmount).coerceAtLeast(0L)
        
        // 查出关联的真实账户（未指定时使用债务自身的账户）
        val account = (outflowAccountId ?: debt.accountId)
            ?.let { database.accountDao.findAccountById(it) }
            ?.takeIf { it.deletedAtEpochMs == null }
            
        // A transaction is created only when one is requested and an active account was resolved,
        // either the given one or the debt's own.
        val shouldCreateTransaction = recordTransaction && account != null
        
        // 更新债务的已还金额
        val previousPaidMinor = debt.paidMinor ?: 0L
        // The paid total rises by actualAmount only when no transaction is created; otherwise it
        // keeps its previous value, and a null total counts as zero.
        val nextPaidMinor = previousPaidMinor + if (shouldCreateTransaction) 0L else actualAmount
        val updatedDebt = debt.copy(
            paidMinor = nextPaidMinor,
            updatedAtEpochMs = epochMs
        )
        database.transactionDao.update(updatedDebt)
        
        // 在真实账户下记录正式流水
        if (shouldCreateTransaction && account != null) {
            // LENT debts bring money in, so the repayment is income with a positive amount; any
            // other direction is an expense stored negative, e.g. 2000 becomes -2000.
            val transactionType = if (debt.direction == "LENT") "INCOME" else "EXPENSE"
            val signedAmount = if (transactionType == "INCOME") actualAmount else -actualAmount
            val title = if (debt.direction == "LENT") "Repayment from ${debt.personName}" else "Repaid ${debt.personName}"
            
            // linkType and referenceId tie the entry to the debt, and the purpose text depends on
            // whether nextRemaining reached zero.
            val transaction = TransactionEntity(
                entityId = UUID.randomUUID().toString(),
                accountId = account.id,
                txType = transactionType,
                amountMinor = signedAmount,
                currency = debt.currency,
                note = title,
                spendingPurpose = if (nextRemaining == 0L) "Debt settled in full" else "Partial debt repayment",
                sourceTag = "MANUAL",
                autoRuleApplied = false,
                occurredAtEpochMs = epochMs,
                createdAtEpochMs = epochMs,
                updatedAtEpochMs = epochMs,
                pendingSync = false,
                linkType = "DEBT_REPAYMENT",
                referenceId = debt.id
            )
            database.saveTransaction(transaction)
        }
        
        database.refreshAllData()
        return true
    }
}
