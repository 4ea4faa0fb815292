package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.flow.first

/** The account DAO and its calls under the names the transaction-link sync uses. */
val LedgerDatabase.accountDao: AccountDao get() = accountDao()
suspend fun AccountDao.findAccountById(id: String): AccountEntity? = findById(id)
suspend fun AccountDao.insertAccount(entity: AccountEntity) = upsert(entity)

/** Brings the recurring (planned) payments that fell due up to date before transactions are linked. */
suspend fun LedgerDatabase.syncRecurringItems() = runDuePlannedPayments()

/** Every account row, deleted ones too (WidgetDataLoader filters them), and the other DAOs under property names. */
suspend fun AccountDao.loadAllAccounts(): List<AccountEntity> = observeAccounts().first()
val LedgerDatabase.reminderDao: CategoryDao get() = reminderDao()
val LedgerDatabase.ledgerDao: TransactionDao get() = ledgerDao()
