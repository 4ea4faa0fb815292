package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

/** The account DAO and its calls under the names the transaction-link sync uses. */
val LedgerDatabase.accountDao: AccountDao get() = accountDao()
suspend fun AccountDao.findAccountById(id: String): AccountEntity? = findById(id)
suspend fun AccountDao.insertAccount(entity: AccountEntity) = upsert(entity)

/** Brings the recurring (planned) payments that fell due up to date before transactions are linked. */
suspend fun LedgerDatabase.syncRecurringItems() = runDuePlannedPayments()
