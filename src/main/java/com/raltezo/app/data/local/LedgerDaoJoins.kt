package com.raltezo.app.data.local

import app.ledger.model.AttachmentDao
import app.ledger.model.BudgetEntity
import app.ledger.model.deleteByIds
import app.ledger.model.CategoryDao
import app.ledger.model.CategoryEntity
import app.ledger.model.HoldingDao
import app.ledger.model.ItemDao
import app.ledger.model.PlannedPaymentDao
import app.ledger.model.TransactionEntity
import app.ledger.model.ShoppingListEntity
import app.ledger.model.addShoppingItem
import app.ledger.model.DebtEntity
import app.ledger.model.LoanEntryRecorder
import app.ledger.model.saveCategoryJob
import storage.AttachmentDao_Impl
import storage.CategoryDao_Impl
import storage.HoldingDao_Impl
import storage.PlannedPaymentDao_Impl

// The reads and writes MainViewModel and SyncPullCoroutine make through categoryDao(), transactionDao(),
// budgetDao() and recurringDao() for the categories, transactions, budgets and recurring payments: each is
// handed to the DAO of the database that holds that table (reminderDao, ledgerDao, creditDao, personDao).

private val ItemDao.ledger get() = database as LedgerDatabase
private val AttachmentDao.ledger get() = (this as AttachmentDao_Impl).__db as LedgerDatabase
private val PlannedPaymentDao.ledger get() = (this as PlannedPaymentDao_Impl).__db as LedgerDatabase
private val CategoryDao.ledger get() = (this as CategoryDao_Impl).__db as LedgerDatabase
private val HoldingDao.ledger get() = (this as HoldingDao_Impl).__db as LedgerDatabase

fun ItemDao.observeCategories() = ledger.reminderDao().observeAll()
fun ItemDao.observeCategoryTotals() = ledger.reminderDao().observeAll()
suspend fun ItemDao.getByIds(ids: List<String>): List<CategoryEntity> = ledger.reminderDao().getByIds(ids)
suspend fun ItemDao.getAll(): List<CategoryEntity> = ledger.reminderDao().getAll()
suspend fun ItemDao.upsert(categories: List<CategoryEntity>) = ledger.reminderDao().insertAll(categories)
/** A category saved from its form (LedgerDatabase.saveCategory): saveCategoryJob. */
suspend fun ItemDao.save(categoryId: String?, parentId: String, kind: String, name: String, icon: String, color: String, nowMs: Long,
    description: String, budgetGroup: String) = saveCategoryJob(ledger, categoryId, parentId, kind, name, icon, color, nowMs, budgetGroup, description)

fun AttachmentDao.observeTransactions() = ledger.ledgerDao().observeAll()
fun AttachmentDao.observeRecentTransactions() = ledger.ledgerDao().observeAll()
suspend fun AttachmentDao.getAll(): List<TransactionEntity> = ledger.ledgerDao().getAll()
suspend fun AttachmentDao.getByIds(ids: List<String>): List<TransactionEntity> = ledger.ledgerDao().getByIds(ids)
suspend fun AttachmentDao.upsert(transactions: List<TransactionEntity>) = ledger.ledgerDao().insertAll(transactions)
/** A new debt with [amountMinor] and, when [recordTransaction], its opening record (LedgerDatabase.saveDebt): LoanEntryRecorder. */
suspend fun AttachmentDao.save(debt: DebtEntity, amountMinor: Long, recordTransaction: Boolean) =
    LoanEntryRecorder(debt, amountMinor, ledger, recordTransaction).record()

fun PlannedPaymentDao.observeBudgets() = ledger.creditDao().observeAll()
suspend fun PlannedPaymentDao.upsert(budgets: List<BudgetEntity>) = ledger.creditDao().deleteByIds(budgets)

fun HoldingDao.observeRecurringPayments() = ledger.personDao().observeAll()
/** The shopping lists categoryDeletionImpact counts through recurringDao(), with the category each list defaults to. */
suspend fun HoldingDao.getAll(): List<ShoppingListEntity> = ledger.summaryDao().loadAll()
internal val ShoppingListEntity.categoryId: String? get() = defaultCategoryId
/** A shopping item on list [listId] (LedgerDatabase.addItem): addShoppingItem, which stamps its own time. */
suspend fun HoldingDao.insertItem(listId: String, name: String, priceMinor: Long, nowMs: Long, label: String, quantity: Double?, unit: String) =
    addShoppingItem(ledger, listId, name, priceMinor, unit, quantity, label)

/** Soft-deletes the transaction [id] through saveTransaction, which reverts its effect on the balances. */
suspend fun AttachmentDao.deleteAndRevertBalance(id: String, nowMs: Long) {
    ledger.ledgerDao().getById(id)?.let {
        ledger.saveTransaction(it.copy(deletedAtEpochMs = nowMs, updatedAtEpochMs = nowMs, pendingSync = true))
    }
}

suspend fun PlannedPaymentDao.update(budget: BudgetEntity) = ledger.creditDao().deleteByIds(listOf(budget))

suspend fun CategoryDao.markDone(id: String, nowMs: Long) = ledger.personDao().markDone(id, nowMs)
suspend fun CategoryDao.getById(id: String) = ledger.personDao().getById(id)
suspend fun CategoryDao.delete(id: String, nowMs: Long) = ledger.personDao().delete(id, nowMs)
