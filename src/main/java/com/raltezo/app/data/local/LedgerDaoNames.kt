package com.raltezo.app.data.local

import app.ledger.model.AccountDao2
import app.ledger.model.AttachmentDao
import app.ledger.model.HoldingDao
import app.ledger.model.ItemDao
import app.ledger.model.LabelDao
import app.ledger.model.MagicRuleEntity
import app.ledger.model.PlannedPaymentDao
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.HoldingEntity

// The DAOs under the names MainViewModel, ActionSuspendLambda, the sync pull and the capture path call them by
// (debts, auto-rules, holdings, planned payments, shopping lists and items), with their reads and writes.

fun LedgerDatabase.debtDao(): AttachmentDao = transactionDao()
fun LedgerDatabase.magicRuleDao(): LabelDao = reportDao()
fun LedgerDatabase.holdingDao(): HoldingDao = recurringDao()
fun LedgerDatabase.plannedPaymentDao(): PlannedPaymentDao = budgetDao()
fun LedgerDatabase.shoppingListDao(): AccountDao2 = summaryDao()
fun LedgerDatabase.shoppingItemDao(): ItemDao = categoryDao()

fun AttachmentDao.observeDebts() = observeAll()
fun LabelDao.observeMagicRules() = observeAll()
fun HoldingDao.observeHoldings() = observeAll()
fun PlannedPaymentDao.observePlannedPayments() = observeAll()
fun AccountDao2.observeShoppingLists() = observeAll()
fun ItemDao.observeShoppingItems() = observeAll()

suspend fun AttachmentDao.getById(id: String) = findById(id)
suspend fun PlannedPaymentDao.getById(id: String) = findById(id)
suspend fun PlannedPaymentDao.update(payment: PlannedPaymentEntity) = upsert(payment)
suspend fun PlannedPaymentDao.upsert(payments: List<PlannedPaymentEntity>) = upsertAll(payments)
suspend fun ItemDao.getById(id: String) = findById(id)
suspend fun HoldingDao.upsert(holdings: List<HoldingEntity>) = upsertAll(holdings)
suspend fun LabelDao.update(rule: MagicRuleEntity) = insertAll(listOf(rule))
suspend fun LabelDao.upsert(rules: List<MagicRuleEntity>) = insertAll(rules)
suspend fun LabelDao.getByIds(ids: List<String>): List<MagicRuleEntity> = getAll().filter { it.id in ids }

/** Removes account [accountId], keeping its history (SyncAccountJob without a target account), as ActionSuspendLambda's fallback case calls it. */
suspend fun LedgerDatabase.deleteAccount(accountId: String) = app.ledger.model.SyncAccountJob(this, accountId, null, System.currentTimeMillis()).run()

/** For the files that import setDefaultCurrency by name (MainViewModel, SignUpJob2): LedgerDatabase's member answers the call. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
suspend fun LedgerDatabase.setDefaultCurrency(code: String, nowMs: Long = System.currentTimeMillis()) = setDefaultCurrency(code, nowMs)
