/*
 * Edits an existing account from form values: it loads the account by id, stops if the account is
 * missing or soft-deleted, then derives card digits, a credit limit and an institution from the
 * account's normalized type. It saves a copy stamped with the current time and flagged
 * pendingSync. Only after that write does it enqueue SyncWorker and emit a confirmation message.
 */
package app.ledger.actions

import app.finance.AccountTypes
import app.ledger.util.FlowMessages
import com.raltezo.app.work.SyncWorker

internal class AccountUpdateTask(private val repository: MainViewModel, private val accountId: String, private val amountText: String, private val creditLimit: Long, private val notes: String, private val accountName: String, private val active: Boolean)
{
    suspend operator fun invoke()
    {
        val accountDao = repository.database.accountDao()
        val account = accountDao.findAccountById(accountId) ?: return
        if (account.deletedAtEpochMs != null) { return }
        val type = AccountTypes.normalize(account.accountType)
        // Set by the next branch. For a card type it is the last four digits of amountText, so
        // "12-3456" gives "3456". Text with fewer than four digits is kept whole, and text with
        // none gives "". Other types get "".
        var lastFour: String
        // Card accounts keep only digits of the entered text
        if (AccountTypes.isCardType(type)) { val digits = amountText.filter { ch -> ch.isDigit() }; lastFour = digits.takeLast(4) } else { lastFour = "" }
        
        // Debt-like accounts keep a non-negative credit limit, others none
        val limit = if (AccountTypes.isDebtLike(type)) { if (creditLimit >= 0L) creditLimit else 0L } else { 0L }
        // CASH accounts always store an empty institution, whatever notes holds.
        val institution = if (type != "CASH") { ac.p_2.J0(notes).toString() } else { "" }
        repository.database.accountDao().insertAccount(account.copy(name = accountName, institution = institution, lastFour = lastFour, creditLimitMinor = limit, updatedAtEpochMs = System.currentTimeMillis(), pendingSync = true, excludeFromStats = active))
        SyncWorker.enqueue(repository.app)
        FlowMessages.emitFormatted("Account \"%s\" updated", arrayOf<Any?>(accountName), repository.messages, null)
        return
    }
    
}
