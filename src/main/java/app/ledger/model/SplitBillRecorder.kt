/*
 * Records a shared bill paid from one account: an optional expense for the payer's share and one
 * LENT debt per friend share. The account must exist and not be soft-deleted, or nothing is
 * written and false is returned.
 */
package app.ledger.model

import app.finance.FriendShare
import com.raltezo.app.data.local.LedgerDatabase
import java.util.UUID

class SplitBillRecorder(
    private val database: LedgerDatabase,
    private val accountId: String,
    private val title: String,
    private val paidAmount: Long,
    private val note: String?,
    private val date: Long,
    private val shares: ArrayList<FriendShare>
) {
    suspend fun record(): Boolean {
        val now = date
        val account = database.accountDao().findAccountById(accountId)
        if (account == null || account.deletedAtEpochMs != null) return false
        // A blank or whitespace-only title falls back to Shared bill.
        val normalizedTitle = title.trim().ifBlank { "Shared bill" }
        
        // Only a positive paid amount writes the expense, stored negated; zero skips it.
        if (paidAmount > 0) {
            database.saveTransaction(
                TransactionEntity(
                    id = UUID.randomUUID().toString(),
                    accountId = account.id,
                    amountMinor = -paidAmount,
                    currency = account.currency,
                    merchant = normalizedTitle,
                    note = "My share of a split bill",
                    type = "EXPENSE",
                    source = "MANUAL",
                    date = now,
                    groupNote = note,
                    groupParticipants = note ?: "",
                    createdAtEpochMs = now,
                    updatedAtEpochMs = now
                )
            )
        }
        
        // Each share becomes a LENT debt in the account currency, passed to applyDebtPayment with
        // true.
        shares.forEach { share ->
            val savedDebt = Debt(
                id = UUID.randomUUID().toString(),
                personName = share.name.trim(),
                direction = "LENT",
                amountMinor = share.amountMinor,
                originalAmountMinor = share.amountMinor,
                currency = account.currency,
                linkedAccountId = account.id,
                note = "Split: $normalizedTitle",
                createdAtEpochMs = now,
                updatedAtEpochMs = now
            )
            // A failed share throws, skipping later shares; records already written here are not
            // undone.
            if (!database.applyDebtPayment(savedDebt, true)) {
                throw IllegalStateException("A share could not be recorded")
            }
        }
        
        // Reaching here means every share was recorded.
        return true
    }
}
