/*
 * Validates and rewrites one stored transaction from edited values, then persists it. The invoke
 * method returns false, before writing anything, when a check fails, and returns true only after
 * both database calls have run.
 */
package app.ledger.model

import app.finance.CurrencyRates
import com.raltezo.app.data.local.LedgerDatabase
import java.util.Locale

/**
 * Applies edited fields to an existing transaction.
 *
 * - Rejects deleted transactions, missing or deleted target accounts and incomplete transfers or categories.
 * - When the currency differs from [targetCurrency], sets the converted amount using [CurrencyRates].
 * - Marks the row CONFIRMED with the auto rule applied.
 * - Stores the result through [LedgerDatabase.applyTransactionUpdate] and [LedgerDatabase.saveTransaction].
 */
class AddVoiceTransactionTask(
    private val database: LedgerDatabase,
    private val transactionId: String,
    private val accountId: String,
    private val txType: String,
    private val transferAccountId: String?,
    private val categoryId: String?,
    private val amountMinor: Long,
    private val currency: String,
    private val targetCurrency: String,
    private val categoryIdsCsv: String,
    private val merchant: String,
    private val spendingPurpose: String,
    private val note: String,
    private val labelsCsv: String,
    private val occurredAtEpochMs: Long?,
    private val updatedAtEpochMs: Long,
) {
    suspend operator fun invoke(): Boolean {
        val tx = database.ledgerDao().getById(transactionId) ?: return false
        if (tx.deletedAtEpochMs != null) return false
        if (accountId.isBlank()) return false
        val targetAccount = database.accountDao().findAccountById(accountId) ?: return false
        // A deleted account is still accepted if it is the account the transaction already belongs
        // to, so an edit can leave a transaction on its current deleted account.
        if (targetAccount.deletedAtEpochMs != null && targetAccount.id != tx.accountId) return false
        // Any other value, including a blank or misspelled type, is treated as EXPENSE.
        val normalizedType = txType.trim().uppercase(Locale.ROOT).let { raw ->
            when (raw) {
                "INCOME" -> "INCOME"
                "TRANSFER" -> "TRANSFER"
                else -> "EXPENSE"
            }
        }
        val isTransfer = normalizedType == "TRANSFER"
        if (isTransfer) {
            // A transfer needs a non-blank counterpart account that differs from the target, so an
            // account cannot transfer to itself.
            if (transferAccountId == null || transferAccountId.isBlank() || transferAccountId == targetAccount.id) return false
            // The counterpart is looked up only when it changes, so an already linked counterpart
            // that was deleted later still passes. A counterpart id that matches no account also
            // passes, because only a found account with a deletion time is rejected.
            if (transferAccountId != tx.transferAccountId) {
                val counterpart = database.accountDao().findAccountById(transferAccountId.orEmpty())
                if (counterpart?.deletedAtEpochMs != null) return false
            }
        } else if (categoryId == null || categoryId.isBlank()) {
            return false
        }
        // The amount is negated for expenses only. For example, an expense of 1250 is stored as
        // -1250, while income and transfers keep their sign.
        var amountMinor = if (normalizedType == "EXPENSE") -this.amountMinor else this.amountMinor
        // For example, " usd " becomes "USD". A blank currency falls back to the target account's
        // currency.
        val txCurrency = currency.trim().uppercase(Locale.ROOT).ifBlank { targetAccount.currency }
        // When the currencies match, both converted fields are left null.
        val convertedMinor = if (txCurrency != targetCurrency) {
            CurrencyRates.convert(amountMinor, txCurrency, targetCurrency)
        } else null
        val convertedCurrency = convertedMinor?.let { targetCurrency }
        // Each transfer row drops its category fields, and each non-transfer row drops its
        // counterpart. A blank merchant keeps the old one, but blank note, labels and purpose
        // overwrite the stored values.
        val txUpdated = tx.copy(
            accountId = targetAccount.id,
            transferAccountId = if (isTransfer) transferAccountId else null,
            categoryId = if (isTransfer) null else categoryId,
            categoryIdsCsv = if (isTransfer) "" else categoryIdsCsv,
            txType = normalizedType,
            amountMinor = amountMinor,
            currency = txCurrency,
            convertedMinor = convertedMinor,
            convertedCurrency = convertedCurrency,
            merchant = merchant.trim().ifBlank { tx.merchant },
            note = note.trim(),
            labelsCsv = labelsCsv.trim(),
            occurredAtEpochMs = occurredAtEpochMs ?: tx.occurredAtEpochMs,
            updatedAtEpochMs = updatedAtEpochMs,
            autoRuleApplied = true,
            reviewStatus = "CONFIRMED",
            spendingPurpose = spendingPurpose.trim(),
            originalParsedAmountMinor = tx.originalParsedAmountMinor ?: tx.amountMinor,
        )
        // The update step receives both the old row and the new row, and the row it returns is the
        // one that gets saved.
        val saved = database.applyTransactionUpdate(tx, txUpdated, updatedAtEpochMs)
        database.saveTransaction(saved)
        return true
    }
}
