package com.raltezo.app.data.local

import app.ledger.model.AttachmentDao
import app.ledger.model.BudgetEntity
import app.ledger.model.CategoryDao
import app.ledger.model.CategoryEntity
import app.ledger.model.HoldingDao
import app.ledger.model.ItemDao
import app.ledger.model.PlannedPaymentDao
import app.ledger.model.TransactionEntity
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

fun AttachmentDao.observeTransactions() = ledger.ledgerDao().observeAll()
fun AttachmentDao.observeRecentTransactions() = ledger.ledgerDao().observeAll()
suspend fun AttachmentDao.getByIds(ids: List<String>): List<TransactionEntity> = ledger.ledgerDao().getByIds(ids)
suspend fun AttachmentDao.upsert(transactions: List<TransactionEntity>) = ledger.ledgerDao().insertAll(transactions)

fun PlannedPaymentDao.observeBudgets() = ledger.creditDao().observeAll()
suspend fun PlannedPaymentDao.upsert(budgets: List<BudgetEntity>) = ledger.creditDao().deleteByIds(budgets)

fun HoldingDao.observeRecurringPayments() = ledger.personDao().observeAll()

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
