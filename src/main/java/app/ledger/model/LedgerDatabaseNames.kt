package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

// LedgerDatabase's members and DAOs under the names the model jobs (debts, goals, plans, shopping) call them.
/** Fills in the debts' and goals' cached balances not yet computed, which the jobs read right after (RecalculateDebtsAndGoals). */
suspend fun LedgerDatabase.refreshBalances() = RecalculateDebtsAndGoals(this).run()
suspend fun LedgerDatabase.refreshAllData() = ProgressRecalculator.recalculate(this)
fun LedgerDatabase.sumBalancesFor(currency: String, entries: List<TransactionEntity>?): Long = sumConvertedAmounts(currency, entries)
suspend fun LedgerDatabase.neutralItems(kind: String) = groupTransactionsByKind(kind)
fun LedgerDatabase.splitCsvNonEmpty(value: String) = LedgerDatabase.splitCsvNonEmpty(value)
suspend fun LedgerDatabase.prepareBalanceRefresh() = repairAppliedAmounts()
suspend fun LedgerDatabase.recalculateTransfer(debtId: String, entry: TransactionEntity, nowMs: Long) = syncDebtAmount(debtId, entry, nowMs)
suspend fun LedgerDatabase.findActiveByName(plan: PlannedPaymentEntity): AccountEntity? = activeAccountForPlan(plan)
suspend fun LedgerDatabase.scheduleAutoPayment(
    item: PlannedPaymentEntity, reminder: AccountEntity, occurrenceAtEpochMs: Long, untilMs: Long, nowMs: Long, runBalanceCheck: Boolean,
): Boolean = createPlannedTransaction(item, reminder, occurrenceAtEpochMs, untilMs, nowMs, runBalanceCheck)

val LedgerDatabase.transactionDao: AttachmentDao get() = transactionDao()
val LedgerDatabase.categoryDao: ItemDao get() = categoryDao()
val LedgerDatabase.summaryDao: AccountDao2 get() = summaryDao()
val LedgerDatabase.budgetDao: PlannedPaymentDao get() = budgetDao()
suspend fun AttachmentDao.getById(id: String): DebtEntity? = findById(id)
/** The debts as ProgressRecalculator reads them (see [DebtStanding]). */
suspend fun AttachmentDao.loadAll(): List<DebtStanding> = loadAllDebts().map(::DebtStanding)
suspend fun AttachmentDao.getAll(): List<DebtEntity> = loadAllDebts()
suspend fun TransactionDao.insertTransaction(row: TransactionEntity) = upsert(row)

val TransactionEntity.entityId: String get() = id
val DebtEntity.paidMinor: Long? get() = unlinkedPaidMinor
val SavingsGoalEntity.currencyCode: String get() = currency

// The reads LedgerDatabase's balance, debt and category jobs make under the names they give them.
val TransactionEntity.linkKind: String get() = linkType
val TransactionEntity.extraCategoryIds: String get() = categoryIdsCsv
val PlannedPaymentEntity.type: String get() = txType
suspend fun TransactionDao.loadAllEntries(): List<TransactionEntity> = getAll()
suspend fun TransactionDao.loadAllSnapshot(): List<TransactionEntity> = getAllSnapshot()
suspend fun TransactionDao.updateAll(rows: List<TransactionEntity>) = insertAll(rows)
fun LedgerDatabase.debtDao(): AttachmentDao = transactionDao()
fun LedgerDatabase.categoryLinkDao(): BudgetDao = creditDao()
fun LedgerDatabase.magicRuleDao(): MagicRuleDao = reportDao()
val MagicRuleEntity.categoryId: String? get() = targetCategoryId
suspend fun AttachmentDao.findDebtById(id: String): DebtEntity? = findById(id)
suspend fun SavingsGoalsDao.loadAllGoals(): List<SavingsGoalEntity> = loadAll()
fun app.finance.CategoryTree.descendantIds(rootId: String, categories: List<CategoryEntity>, includeSelf: Boolean) =
    collectDescendantIds(rootId, categories, includeSelf)
fun app.finance.QuantityUnits.parse(rawLabel: String) = parseQuantity(rawLabel)
fun app.finance.QuantityUnits.formatLabel(quantity: Double?, quantityUnit: String, fallbackLabel: String) =
    formatQuantityLabel(quantity, quantityUnit, fallbackLabel)
val app.finance.ParsedQuantityAndUnit.quantity: Double? get() = quantityValue
val app.finance.ParsedQuantityAndUnit.unit: String? get() = quantityUnit

// LedgerSyncTask's names: a reminder's repeat and day, a planned payment as a schedule, the reset and the seeding.
val ReminderEntity.recurrence: String get() = repeat
val ReminderEntity.dayOfMonth: Int get() = anchorDay
val PlannedPaymentEntity.dayOfMonth: Int get() = anchorDay
val PlannedPaymentEntity.nextRunAtEpochMs: Long get() = nextDueAtEpochMs
val PlannedPaymentEntity.frequency: String get() = cadence
fun LedgerDatabase.scheduleDao(): PlannedPaymentDao = budgetDao()
/** The planned bills' DAO under the name createPlannedBillJob gives it. */
fun LedgerDatabase.plannedBillDao(): PlannedPaymentDao = budgetDao()
suspend fun PlannedPaymentDao.getById(id: String): PlannedPaymentEntity? = findById(id)
suspend fun PlannedPaymentDao.update(payment: PlannedPaymentEntity) = upsert(payment)
fun LedgerDatabase.Companion.nextScheduledRun(anchorDay: Int, fromEpochMs: Long, cadence: String): Long =
    nextDueDate(anchorDay, fromEpochMs, cadence)
suspend fun LedgerDatabase.resetAllData() = clearAllData()
suspend fun seedDefaultData(database: LedgerDatabase, currency: String, now: Long) = seedDefaults(database, currency, now)
fun defaultCategories(now: Long): List<CategoryEntity> = getDefaultCategories(now)
fun defaultAccount(now: Long, currency: String): AccountEntity = createCashWallet(now, currency)
/** How many live accounts there are (a fresh install has none until the wallet is seeded). */
suspend fun AccountDao.count(): Int = getActiveAccounts().size
suspend fun AccountDao.insert(entity: AccountEntity) = upsert(entity)

// The shopping jobs' names for the list and item DAOs and the text helpers.
fun LedgerDatabase.shoppingListDao(): AccountDao2 = summaryDao()
fun LedgerDatabase.shoppingItemDao(): ItemDao = categoryDao()
suspend fun AccountDao2.getById(id: String): ShoppingListEntity? = findByName(id)
suspend fun AccountDao2.upsert(list: ShoppingListEntity) = update(list)
suspend fun ItemDao.getById(id: String): ShoppingItemEntity? = findById(id)
suspend fun ItemDao.upsert(item: ShoppingItemEntity) = update(item)
suspend fun ItemDao.upsertAll(items: List<ShoppingItemEntity>) = insertAll(items)
suspend fun ItemDao.getItemsForList(listId: String): List<ShoppingItemEntity> = findByName(listId)
fun app.finance.QuantityUnits.normalizeText(name: String): String = app.finance.QuantityParser.normalizeText(name)
fun app.finance.QuantityParser.parseQuantity(rawLabel: String) = app.finance.QuantityUnits.parseQuantity(rawLabel)
val app.finance.ParsedQuantityAndUnit.value: Double? get() = quantityValue

// The capture and reset results' names for their enums, and the link sync's name for a liability account.
typealias CaptureAction = CaptureStatus
typealias UpsertAction = CaptureStatus
typealias ClearableDataSection = ReservedNames
fun app.finance.AccountTypes.isDebtLike(accountType: String): Boolean = isLiabilityType(accountType)

// The account, category and planned-bill jobs' names. deleteByIds writes the rows whole (the jobs hand it
// their soft-deleted or re-pointed copies), as BudgetDao.deleteByIds does for budgets.
suspend fun TransactionDao.deleteByIds(rows: List<TransactionEntity>) = insertAll(rows)
suspend fun LabelDao.deleteByIds(rows: List<MagicRuleEntity>) = insertAll(rows)
/** Writes each budget whole, replacing the row with the same id: the write BudgetDao.deleteByIds runs (DaoWriteBlock kind 8). */
suspend fun BudgetDao.deleteByIds(rows: List<BudgetEntity>) {
    androidx.room.util.performSuspending(db, false, true, lambdas.DaoWriteBlock(8, this, rows))
}
suspend fun CategoryDao.deleteByIds(rows: List<CategoryEntity>) = insertAll(rows)
suspend fun PlannedPaymentDao.deleteByIds(rows: List<PlannedPaymentEntity>) = upsertAll(rows)
suspend fun HoldingDao.deleteByIds(rows: List<HoldingEntity>) = upsertAll(rows)
suspend fun LedgerDatabase.ensureInitialized() = rebuildAccountBalances()
suspend fun LedgerDatabase.prepareLedgerEntry(entry: TransactionEntity): TransactionEntity = applyTransactionEffects(entry)
suspend fun LedgerDatabase.findAccountOrDefault(accountId: String?): AccountEntity? = resolveAccount(accountId)
fun LedgerDatabase.buildAutopayId(occurrenceMs: Long, planId: String): String = plannedTransactionId(occurrenceMs, planId)
suspend fun LedgerDatabase.applyDebtPayment(debt: DebtEntity, recordTransaction: Boolean): Boolean = saveDebt(debt, recordTransaction) == true
suspend fun AttachmentDao.insertDebt(debt: DebtEntity) = update(debt)
val TransactionEntity.accountAmountMinor: Long? get() = appliedMinor
val TransactionEntity.transferAmountMinor: Long? get() = appliedTransferMinor
val DebtEntity.linkedAccountId: String? get() = accountId
typealias LedgerTransaction = TransactionEntity
typealias ConverterProvider = SyncLock

/**
 * A debt under the names ProgressRecalculator gives its figures: [personName] is its currency, [dueAtEpochMs] its total,
 * [direction] its remaining amount and [openingBalanceMinor] the part settled outside its linked entries; [copy] gives
 * the debt row back with a new remaining amount.
 */
class DebtStanding(private val debt: DebtEntity) {
    val id: String get() = debt.id
    val status: String get() = debt.status
    val openingBalanceMinor: Long? get() = debt.unlinkedPaidMinor
    val personName: String get() = debt.currency
    val dueAtEpochMs: Long get() = debt.totalAmountMinor
    val direction: Long get() = debt.remainingAmountMinor
    fun copy(direction: Long, status: String, pendingSync: Boolean) =
        debt.copy(remainingAmountMinor = direction, status = status, pendingSync = pendingSync)
}
