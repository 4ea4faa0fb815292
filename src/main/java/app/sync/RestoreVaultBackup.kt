/*
 * Restores a vault backup into the database, either replacing all existing data or, in merge mode,
 * importing the backup's accounts when there are any. Each row list passed in by the caller is
 * copied with a possibly restamped update time and handed to a matching DAO, and empty lists are
 * skipped. After all writes, a default wallet is seeded if the account list or the reminder DAO's
 * rows are empty. Recurring items are then synced, balances are rebuilt inside
 * IconCache.runInTransaction, and a full data refresh runs last.
 */
package app.sync

import androidx.room.util.performSuspending
import com.raltezo.app.data.sync.LedgerVaultBackup
import com.raltezo.app.data.sync.SyncEngine
import com.raltezo.app.data.sync.importAccounts
import com.raltezo.app.data.sync.replaceAllData
import app.ledger.model.AccountEntity
import app.ledger.model.BudgetEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.DebtEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.MagicRuleEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.ReminderEntity
import app.ledger.model.SavingsGoalEntity
import model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
import model.TransactionEntity
import model.ensureWalletAt
import util.IconCache
import app.ledger.model.deleteByIds
import app.ledger.model.syncRecurringItems
import app.ledger.model.refreshAllData
import app.ui.insertAccounts
import app.ui.loadAllAccounts

suspend fun restoreVaultBackup(
    replaceExisting: Boolean,
    syncer: SyncEngine,
    backup: LedgerVaultBackup,
    timestamp: Long,
    accounts: ArrayList<CategoryEntity>,
    transactionRows: ArrayList<AccountEntity>,
    budgetRows: ArrayList<TransactionEntity>,
    payeeRows: ArrayList<BudgetEntity>,
    recurrenceRows: ArrayList<PlannedPaymentEntity>,
    tagRows: ArrayList<HoldingEntity>,
    reminderRows: ArrayList<MagicRuleEntity>,
    attachmentRows: ArrayList<DebtEntity>,
    currencyRows: ArrayList<SavingsGoalEntity>,
    rateRows: ArrayList<ShoppingListEntity>,
    snapshotRows: ArrayList<ShoppingItemEntity>,
    splitRows: ArrayList<ReminderEntity>,
    fallbackCurrency: String,
) {
    // This one database handle serves every DAO call below, including the seeding check that runs
    // after the writes.
    val database = syncer.database
    // Replace mode hands the whole backup and the timestamp to replaceAllData. Merge mode only
    // imports accounts, and imports nothing here when backup.accounts is empty.
    if (replaceExisting) syncer.replaceAllData(backup, timestamp) else {
        if (backup.accounts.isNotEmpty()) syncer.importAccounts(backup)
    }
    // When replacing, every restored row is stamped with the restore time.
    val afterCategorize = accounts.map { category ->
        category.copy(updatedAtEpochMs = if (replaceExisting) timestamp else category.updatedAtEpochMs)
    }
    // Each map builds new copies. With replaceExisting true and timestamp 1000, a row stamped 500
    // becomes 1000; in merge mode it keeps 500.
    val afterSync = transactionRows.map { transaction ->
        transaction.copy(updatedAtEpochMs = if (replaceExisting) timestamp else transaction.updatedAtEpochMs)
    }
    val afterSync1 = budgetRows.map { budget ->
        budget.copy(updatedAtEpochMs = if (replaceExisting) timestamp else budget.updatedAtEpochMs)
    }
    val afterSync2 = payeeRows.map { budget ->
        budget.copy(updatedAtEpochMs = if (replaceExisting) timestamp else budget.updatedAtEpochMs)
    }
    val afterSync3 = recurrenceRows.map { recurrence ->
        recurrence.copy(updatedAtEpochMs = if (replaceExisting) timestamp else recurrence.updatedAtEpochMs)
    }
    val afterSync4 = tagRows.map { recurrence ->
        recurrence.copy(updatedAtEpochMs = if (replaceExisting) timestamp else recurrence.updatedAtEpochMs)
    }
    val afterSync5 = reminderRows.map { reminder ->
        reminder.copy(updatedAtEpochMs = if (replaceExisting) timestamp else reminder.updatedAtEpochMs)
    }
    val afterSync6 = attachmentRows.map { label ->
        label.copy(updatedAtEpochMs = if (replaceExisting) timestamp else label.updatedAtEpochMs)
    }
    val afterSync7 = currencyRows.map { label ->
        label.copy(updatedAtEpochMs = if (replaceExisting) timestamp else label.updatedAtEpochMs)
    }
    val afterSync8 = rateRows.map { wallet ->
        wallet.copy(updatedAtEpochMs = if (replaceExisting) timestamp else wallet.updatedAtEpochMs)
    }
    val afterSync9 = snapshotRows.map { row ->
        row.copy(updatedAtEpochMs = if (replaceExisting) timestamp else row.updatedAtEpochMs)
    }
    // Every write below is guarded, so an empty list never reaches its DAO.
    if (afterCategorize.isNotEmpty()) {
        database.reminderDao().deleteByIds(afterCategorize)
    }
    if (afterSync.isNotEmpty()) {
        database.accountDao().insertAccounts(afterSync)
    }
    if (afterSync2.isNotEmpty()) {
        database.creditDao().deleteByIds(afterSync2)
    }
    if (afterSync3.isNotEmpty()) {
        database.budgetDao().deleteByIds(afterSync3)
    }
    if (afterSync4.isNotEmpty()) {
        database.recurringDao().deleteByIds(afterSync4)
    }
    if (afterSync5.isNotEmpty()) {
        database.reportDao().deleteByIds(afterSync5)
    }
    if (afterSync6.isNotEmpty()) {
        database.transactionDao().insertAll(afterSync6)
    }
    if (afterSync7.isNotEmpty()) {
        database.goalDao().insertAll(afterSync7)
    }
    if (afterSync8.isNotEmpty()) {
        database.summaryDao().insertAll(afterSync8)
    }
    if (afterSync9.isNotEmpty()) {
        database.categoryDao().insertAll(afterSync9)
    }
    // Split rows are copied and stamped inside this branch, so no copies are made when the list is
    // empty.
    if (splitRows.isNotEmpty()) {
        database.personDao().let { dao ->
            val reminders = splitRows.map { reminder ->
                reminder.copy(updatedAtEpochMs = if (replaceExisting) timestamp else reminder.updatedAtEpochMs)
            }
            // Room's performSuspending, with isReadOnly false and inTransaction true, runs the
            // insert on a writable connection within a transaction.
            performSuspending(dao.database, false, true) { connection ->
                dao.insertAll(connection, reminders)
            }
        }
    }
    // These TransactionEntity copies are written after every other list, including the split rows
    // above.
    if (afterSync1.isNotEmpty()) {
        database.ledgerDao().deleteByIds(afterSync1)
    }
    // Seed default data when the restore left no accounts or no categories.
    if (database.accountDao().loadAllAccounts().isEmpty() || database.reminderDao().getAll().isEmpty()) {
        val baseCurrency = backup.baseCurrency
        // A blank base currency, such as three spaces, falls back to fallbackCurrency, while a
        // value like "EUR" is used as is.
        val currency = if (baseCurrency.isBlank()) fallbackCurrency else baseCurrency
        ensureWalletAt(database, currency, timestamp)
    }
    // Recurring items are synced before balances are rebuilt, and the refresh runs last on the
    // finished state.
    database.syncRecurringItems()
    IconCache.runInTransaction(database) {
        database.rebuildBalances()
    }
    database.refreshAllData()
}
