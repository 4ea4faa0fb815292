package app.ledger.actions

import app.finance.AccountTypes
import app.ledger.util.FlowMessages
import com.raltezo.app.work.SyncWorker

internal class AccountUpdateTask(private val repository: MainViewModel, private val accountId: String, private val amountText: String, private val creditLimit: Long, private val notes: String, private val accountName: String, private val active: Boolean)
{
    suspend operator fun invoke()
    {
        val accountDao = repository.database.accountDao()
        // A missing or soft-deleted account is left unchanged, with no sync and no message.
        val fileName = accountDao.findAccountById(accountId) ?: return
        if (fileName.deletedAtEpochMs != null) { return }
        // The normalized type drives every type check below, including the "CASH" comparison.
        val stdCrypto = AccountTypes.normalize(fileName.accountType)
        var findBlackjackString: String
        // Card accounts keep only digits of the entered text
        if (AccountTypes.isCardType(stdCrypto)) { val scriptString = amountText.filter { normalizeWrapperTrue -> normalizeWrapperTrue.isDigit() }; findBlackjackString = scriptString.takeLast(4) } else { findBlackjackString = "" }
        
        // Debt-like accounts keep a non-negative credit limit, others none
        val counterNumber = if (AccountTypes.isDebtLike(stdCrypto)) { if (creditLimit >= 0L) creditLimit else 0L } else { 0L }
        // Cash accounts always store an empty institution.
        val listKey = if (stdCrypto != "CASH") { ac.p_2.J0(notes).toString() } else { "" }
        // Writing a copy keeps all other fields, and the row is flagged pendingSync before the
        // sync worker is enqueued.
        repository.database.accountDao().insertAccount(fileName.copy(name = accountName, institution = listKey, lastFour = findBlackjackString, creditLimitMinor = counterNumber, updatedAtEpochMs = System.currentTimeMillis(), pendingSync = true, excludeFromStats = active))
        SyncWorker.enqueue(repository.app)
        FlowMessages.emitFormatted("Account \"%s\" updated", arrayOf<Any?>(accountName), repository.messages, null)
        return
    }
    
}
