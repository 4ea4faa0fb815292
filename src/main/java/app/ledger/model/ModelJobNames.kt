package app.ledger.model

import app.finance.QuantityUnits
import com.raltezo.app.data.local.LedgerDatabase

// The model jobs' names for the entity fields they write, each mapped onto the entity's column.

/**
 * PendingItemConverter's shopping expense: [monetaryWhen] is the signed amount, [amountMinor] the booking time and the two
 * snapshots the creation and update times, [resourceId] the title, [merchantName] the items.
 */
fun TransactionEntity(
    entityId: String, periodId: String, withTimeAt: String?, sourceROId: String?, accountEntityId: String, type: String,
    monetaryWhen: Long, currency: String, transferPairEntityId: String?, originalType: String?, resourceId: String,
    merchantName: String, notes: String?, transactionSource: String, isMultiCurrency: Boolean, amountMinor: Long,
    purchaseAmountSnapshotMinor: Long, totalAmountSnapshotMinor: Long, counterpartyAccountEntityId: String?,
    destinationBusinessPartyEntityId: String?, destinationRegionEntityId: String?, categoryEntityId: String?, taxStatus: String?,
    paymentMethodEntityId: String?, sourceFeatureEntityId: String?, costBasisItemEntityId: String?, isDeleted: Boolean,
    deletedAtEpochMs: Long?, snapshotInlineRowsJson: String?,
) = TransactionEntity(
    id = entityId, accountId = periodId, transferAccountId = withTimeAt, categoryId = sourceROId, categoryIdsCsv = accountEntityId,
    txType = type, amountMinor = monetaryWhen, currency = currency, merchant = resourceId, note = merchantName,
    sourceTag = transactionSource, occurredAtEpochMs = amountMinor, createdAtEpochMs = purchaseAmountSnapshotMinor,
    updatedAtEpochMs = totalAmountSnapshotMinor,
    deletedAtEpochMs = deletedAtEpochMs,
)

/** The count is taken as a Number so that this differs from the constructor's (status, id, Int) signature. */
fun ConvertShoppingExpenseResult(status: ConvertStatus, transactionId: String?, sourceItemCount: Number) =
    ConvertShoppingExpenseResult(status = status, transactionId = transactionId, convertedItemCount = sourceItemCount.toInt())

fun QuantityUnits.formatQuantityLabel(value: Double?, unit: String, legacyLabel: String) =
    formatQuantityLabel(quantity = value, quantityUnit = unit, fallbackLabel = legacyLabel)

/** createPlannedBillJob's booking of a due planned bill: [status] is the source tag, [postedAtEpochMs] the booking time. */
fun LedgerTransaction(
    id: String, accountId: String, categoryId: String?, type: String, amountMinor: Long, currency: String, subcategoryId: String?,
    merchant: String, note: String, receiptPath: String?, status: String, includeInStats: Boolean, postedAtEpochMs: Long,
    createdAtEpochMs: Long, updatedAtEpochMs: Long, cardLedgerKind: String?, creditBillId: String?, splitMode: String?,
    pricePerItemMinor: Long?, quantity: Double?, nextCharge: Long?, deletedAtEpochMs: Long?, pendingSync: Boolean,
    attachmentUri: String?, sourceDraftId: String?, sourceReminderId: String?, wasPostedByAutopay: Boolean,
    cardAutopayMode: String?, cardAutopayId: String?,
) = TransactionEntity(
    id = id, accountId = accountId, categoryId = categoryId, txType = type, amountMinor = amountMinor, currency = currency,
    merchant = merchant, note = note, sourceTag = status, occurredAtEpochMs = postedAtEpochMs, createdAtEpochMs = createdAtEpochMs,
    updatedAtEpochMs = updatedAtEpochMs, deletedAtEpochMs = deletedAtEpochMs, pendingSync = pendingSync,
)

/**
 * The debt-linked entries of LoanEntryRecorder (the opening entry: [actionKind] and [sourceDebtId] are the link)
 * and SplitBillRecorder (the payer's share: [groupNote] is the category, [groupParticipants] the category list).
 */
fun TransactionEntity(
    id: String, accountId: String, amountMinor: Long, currency: String, merchant: String, note: String, type: String,
    source: String, date: Long, createdAtEpochMs: Long, updatedAtEpochMs: Long, actionKind: String = "", sourceDebtId: String = "",
    groupNote: String? = null, groupParticipants: String = "",
) = TransactionEntity(
    id = id, accountId = accountId, amountMinor = amountMinor, currency = currency, merchant = merchant, note = note, txType = type,
    sourceTag = source, occurredAtEpochMs = date, createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs,
    linkType = actionKind, linkId = sourceDebtId, categoryId = groupNote, categoryIdsCsv = groupParticipants,
)

/** LoanEntryRecorder's saved debt: [amountMinor] is what is outstanding, [originalAmountMinor] the whole debt. */
fun DebtEntity.copy(
    personName: String, direction: String, linkedAccountId: String?, status: String, paidAmountMinor: Long?,
    originalAmountMinor: Long, amountMinor: Long,
) = copy(
    personName = personName, direction = direction, accountId = linkedAccountId, status = status,
    unlinkedPaidMinor = paidAmountMinor, totalAmountMinor = originalAmountMinor, remainingAmountMinor = amountMinor,
)

/** A share of a split bill as SplitBillRecorder writes it: [amountMinor] outstanding of [originalAmountMinor]. */
fun Debt(
    id: String, personName: String, direction: String, amountMinor: Long, originalAmountMinor: Long, currency: String,
    linkedAccountId: String?, note: String, createdAtEpochMs: Long, updatedAtEpochMs: Long,
) = DebtEntity(
    id = id, personName = personName, direction = direction, remainingAmountMinor = amountMinor, totalAmountMinor = originalAmountMinor,
    currency = currency, accountId = linkedAccountId, note = note, createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs,
)

/** goalContributionJob's contribution entry, linked to the goal. */
fun TransactionEntity(
    id: String, accountId: String, direction: String, amountSourceMinor: Long, amountSourceCurrency: String, merchantName: String,
    description: String, source: String, occurredAtEpochMs: Long, createdAtEpochMs: Long, updatedAtEpochMs: Long, kind: String,
    goalId: String,
) = TransactionEntity(
    id = id, accountId = accountId, txType = direction, amountMinor = amountSourceMinor, currency = amountSourceCurrency,
    merchant = merchantName, note = description, sourceTag = source, occurredAtEpochMs = occurredAtEpochMs,
    createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs, linkType = kind, linkId = goalId,
)

/** createCashWallet's seeded wallet: [purpose] is the institution line, [balanceCurrency] the account's currency. */
fun AccountEntity(
    id: String, name: String, purpose: String, accountType: String, balanceCurrency: String, balanceMinor: Long,
    creditLimitCurrency: String?, creditLimitMinor: Long, dueAtEpochMs: Long?, createdAtEpochMs: Long, updatedAtEpochMs: Long,
    deletedAtEpochMs: Long?, isFavorite: Boolean, hasStatement: Boolean,
) = AccountEntity(
    id = id, name = name, institution = purpose, accountType = accountType, currency = balanceCurrency, balanceMinor = balanceMinor,
    creditLimitMinor = creditLimitMinor, createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs,
    deletedAtEpochMs = deletedAtEpochMs,
)

/** PendingCashSync's removal of shopping items: an inactive item is deleted at [updatedAtEpochMs]; the change is pending sync. */
fun ShoppingItemEntity.copy(active: Boolean, createdAtEpochMs: Long, updatedAtEpochMs: Long) = copy(
    pendingSync = true, deletedAtEpochMs = if (active) deletedAtEpochMs else updatedAtEpochMs,
    createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs,
)

/** A cleared conversion signature: the column holds no null, so null is stored as "". */
fun ShoppingListEntity.copy(updatedAtEpochMs: Long, lastConvertedSignature: String?) =
    copy(updatedAtEpochMs = updatedAtEpochMs, lastConvertedSignature = lastConvertedSignature ?: "")

// accountDeletionImpact, batchCategoryImpact and markPendingSync's names (counts as Number, so that the
// signatures differ from the constructors').
fun AccountDeletionImpact(account: AccountEntity, affectedTransactionCount: Number, affectedBudgetCount: Number) =
    AccountDeletionImpact(account = account, transactionCount = affectedTransactionCount.toInt(), plannedCount = affectedBudgetCount.toInt())
internal fun BatchCategoryImpact(categoryIds: Set<String>, affectedItemCount: Number) =
    BatchCategoryImpact(deletedIds = categoryIds, linkedCount = affectedItemCount.toInt())
fun app.finance.CategoryTree.collectDescendantIds(rootId: String, categories: List<CategoryEntity>, includeRoot: Boolean) =
    collectDescendantIds(rootId, categories, includeSelf = includeRoot)
/** LedgerDatabase.splitIds' rule (comma-separated, trimmed, blanks dropped) for the jobs outside the class. */
fun LedgerDatabase.Companion.splitCsvNonEmpty(value: String): List<String> =
    value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
/** Every live account (markPendingSync flags them for the next sync). */
suspend fun AccountDao.loadAllDebts(): List<AccountEntity> = getActiveAccounts()
suspend fun CategoryDao.loadAll(): List<CategoryEntity> = getAll()

// LedgerSyncTask's names for a schedule's next run and day and a reminder's day.
/** A skipped run: plans have no pause column, so a plan is never paused and [pausedAtEpochMs] has nothing to clear. */
fun PlannedPaymentEntity.copy(nextRunAtEpochMs: Long, updatedAtEpochMs: Long, pausedAtEpochMs: Long?, dayOfMonth: Int) =
    copy(nextDueAtEpochMs = nextRunAtEpochMs, updatedAtEpochMs = updatedAtEpochMs, anchorDay = dayOfMonth)
fun ReminderEntity.copy(
    title: String, dayOfMonth: Int, amountMinor: Long, note: String, completedAtEpochMs: Long?, createdAtEpochMs: Long,
    updatedAtEpochMs: Long,
) = copy(
    title = title, anchorDay = dayOfMonth, amountMinor = amountMinor, note = note, completedAtEpochMs = completedAtEpochMs,
    createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs,
)

// LedgerDatabase's debt writes: the paid part outside linked entries, and a debt's whole amount.
fun DebtEntity.copy(paidMinor: Long?) = copy(unlinkedPaidMinor = paidMinor)
fun DebtEntity.copy(amountMinor: Long, updatedAtEpochMs: Long) = copy(totalAmountMinor = amountMinor, updatedAtEpochMs = updatedAtEpochMs)

// TransactionUpsert's names: the window query and the database the ledger DAO runs on.
internal typealias DuplicateWindowQuery = TransactionMatchQuery
val TransactionDao.database: androidx.room.RoomDatabase get() = (this as storage.TransactionDao_Impl).__db

/** cascadeAccountDeletion's result under its names (counts as Number, so that this differs from the Java constructor). */
fun CategoryDeleteResult(impactedCategories: Number, movedSubtreeCount: Number, impactedAccounts: Number) =
    CategoryDeleteResult(impactedCategories.toInt(), movedSubtreeCount.toInt(), impactedAccounts.toInt())

// The shopping jobs' item rows with an optional unit and label (none is stored as "").
fun ShoppingItemEntity(
    id: String, listId: String, name: String, estimatedPriceMinor: Long, checked: Boolean, createdAtEpochMs: Long,
    updatedAtEpochMs: Long, deletedAtEpochMs: Long?, pendingSync: Boolean, quantityUnit: String?, quantityValue: Double?,
    quantityLabel: String?,
) = ShoppingItemEntity(
    id = id, listId = listId, name = name, estimatedPriceMinor = estimatedPriceMinor, checked = checked,
    createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs, deletedAtEpochMs = deletedAtEpochMs,
    pendingSync = pendingSync, quantityUnit = quantityUnit.orEmpty(), quantityValue = quantityValue, quantityLabel = quantityLabel.orEmpty(),
)
fun ShoppingItemEntity.copy(
    name: String, estimatedPriceMinor: Long, updatedAtEpochMs: Long, pendingSync: Boolean, quantityUnit: String?,
    quantityValue: Double?, quantityLabel: String?,
) = copy(
    name = name, estimatedPriceMinor = estimatedPriceMinor, updatedAtEpochMs = updatedAtEpochMs, pendingSync = pendingSync,
    quantityUnit = quantityUnit.orEmpty(), quantityValue = quantityValue, quantityLabel = quantityLabel.orEmpty(),
)

// SyncAccountJob's merge: the moved entries written whole, their applied amounts, and the accounts' adjustment.
suspend fun TransactionDao.markSynced(rows: List<TransactionEntity>) = insertAll(rows)
fun TransactionEntity.copy(
    accountId: String, transferAccountId: String?, updatedAtEpochMs: Long, pendingSync: Boolean, accountAmountMinor: Long?,
    transferAmountMinor: Long?,
) = copy(
    accountId = accountId, transferAccountId = transferAccountId, updatedAtEpochMs = updatedAtEpochMs, pendingSync = pendingSync,
    appliedMinor = accountAmountMinor, appliedTransferMinor = transferAmountMinor,
)
/** [balanceAdjustmentMinor] is the opening balance that makes the recalculated balance match [balanceMinor]. */
fun AccountEntity.copy(
    balanceMinor: Long, deletedAtEpochMs: Long? = this.deletedAtEpochMs, updatedAtEpochMs: Long, pendingSync: Boolean,
    balanceAdjustmentMinor: Long?,
) = copy(
    balanceMinor = balanceMinor, deletedAtEpochMs = deletedAtEpochMs, updatedAtEpochMs = updatedAtEpochMs, pendingSync = pendingSync,
    openingBalanceMinor = balanceAdjustmentMinor,
)

// DebtRepaymentRecorder's and RecalculateDebtsAndGoals' names for the debt's paid part and its entry.
fun DebtEntity.copy(paidMinor: Long?, updatedAtEpochMs: Long) = copy(unlinkedPaidMinor = paidMinor, updatedAtEpochMs = updatedAtEpochMs)
val DebtEntity.outstandingMinor: Long? get() = unlinkedPaidMinor
fun DebtEntity.copy(outstandingMinor: Long) = copy(unlinkedPaidMinor = outstandingMinor)
/** A repayment entry (it names no payee: the merchant stays empty); [referenceId] is the debt it repays, its link id. */
fun TransactionEntity(
    entityId: String, accountId: String, txType: String, amountMinor: Long, currency: String, note: String, spendingPurpose: String,
    sourceTag: String, autoRuleApplied: Boolean, occurredAtEpochMs: Long, createdAtEpochMs: Long, updatedAtEpochMs: Long,
    pendingSync: Boolean, linkType: String, referenceId: String,
) = TransactionEntity(
    id = entityId, accountId = accountId, txType = txType, amountMinor = amountMinor, currency = currency, merchant = "", note = note,
    spendingPurpose = spendingPurpose, sourceTag = sourceTag, autoRuleApplied = autoRuleApplied, occurredAtEpochMs = occurredAtEpochMs,
    createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs, pendingSync = pendingSync, linkType = linkType, linkId = referenceId,
)

// saveCategoryJob's name for the text it keeps in the category's description.
val CategoryEntity.monthlyLimit: String get() = description
fun CategoryEntity.copy(
    name: String, kind: String, iconKey: String, colorHex: String, parentCategoryId: String?, updatedAtEpochMs: Long,
    deletedAtEpochMs: Long?, spendingPriority: String, monthlyLimit: String,
) = copy(
    name = name, kind = kind, iconKey = iconKey, colorHex = colorHex, parentCategoryId = parentCategoryId,
    updatedAtEpochMs = updatedAtEpochMs, deletedAtEpochMs = deletedAtEpochMs, spendingPriority = spendingPriority, description = monthlyLimit,
)
fun CategoryEntity(
    id: String, name: String, kind: String, iconKey: String, colorHex: String, parentCategoryId: String?, createdAtEpochMs: Long,
    updatedAtEpochMs: Long, deletedAtEpochMs: Long?, spendingPriority: String, monthlyLimit: String,
) = CategoryEntity(
    id = id, name = name, kind = kind, iconKey = iconKey, colorHex = colorHex, parentCategoryId = parentCategoryId,
    createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs, deletedAtEpochMs = deletedAtEpochMs,
    spendingPriority = spendingPriority, description = monthlyLimit,
)

/**
 * splitBill's recorder as R8 built it, a suspend block with its continuation slot (null): run inside the
 * transaction, it records the split on [accountId] ([note] is the category) and says whether it did.
 */
fun SplitBillRecorder(
    database: LedgerDatabase, accountId: String, title: String, paidAmount: Long, note: String?, date: Long,
    shares: ArrayList<app.finance.FriendShare>, continuation: kotlin.coroutines.Continuation<*>?,
): suspend () -> Boolean = { SplitBillRecorder(database, accountId, title, paidAmount, note, date, shares).record() }
