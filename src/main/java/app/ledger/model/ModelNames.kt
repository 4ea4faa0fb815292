package app.ledger.model

// TransactionUpsert's names for what the transactions table holds no column for: a capture carries no
// duplicate mark, source text, receipt image or auto-capture flag, so these read as empty, and the pending
// match's copy writes none of them.

val TransactionEntity.duplicateOfId: String? get() = null
val TransactionEntity.sourceText: String get() = ""
val TransactionEntity.receiptImagePath: String get() = ""
val TransactionEntity.receiptImageMimeType: String get() = ""
val TransactionEntity.isAutoCaptured: Boolean get() = false

/** The pending match updated from a capture ([type] is the txType). */
fun TransactionEntity.copy(
    categoryId: String?, type: String, amountMinor: Long, currency: String, accountId: String, sourceText: String,
    merchant: String, updatedAtEpochMs: Long, receiptImagePath: String, receiptImageMimeType: String, referenceId: String,
    note: String, notificationKey: String, originalParsedAmountMinor: Long?, isAutoCaptured: Boolean,
) = copy(
    categoryId = categoryId, txType = type, amountMinor = amountMinor, currency = currency, accountId = accountId,
    merchant = merchant, updatedAtEpochMs = updatedAtEpochMs, referenceId = referenceId, note = note,
    notificationKey = notificationKey, originalParsedAmountMinor = originalParsedAmountMinor,
)

/** A missing category id counts as blank (TransactionUpsert tests the nullable categoryId so). */
fun String?.isBlank(): Boolean = isNullOrBlank()

/**
 * A transactions row as TransactionMatchQuery reads it: [entityId] is the row's id (the amount is taken as a Number,
 * so that the signature differs from the constructor's).
 */
fun TransactionEntity(
    entityId: String, accountId: String, transferAccountId: String?, categoryId: String?, categoryIdsCsv: String, txType: String,
    amountMinor: Number, currency: String, convertedMinor: Long?, convertedCurrency: String?, merchant: String, note: String,
    labelsCsv: String, sourceTag: String, autoRuleApplied: Boolean, occurredAtEpochMs: Long, createdAtEpochMs: Long,
    updatedAtEpochMs: Long, deletedAtEpochMs: Long?, pendingSync: Boolean, reviewStatus: String, spendingPurpose: String,
    paymentAppName: String, paymentAppPackage: String, referenceId: String, accountHint: String, notificationKey: String,
    notificationFingerprint: String, originalParsedAmountMinor: Long?, isRefundOrReversal: Boolean, appliedMinor: Long?,
    appliedTransferMinor: Long?, linkType: String, linkId: String,
) = TransactionEntity(
    id = entityId, accountId, transferAccountId, categoryId, categoryIdsCsv, txType, amountMinor.toLong(), currency, convertedMinor,
    convertedCurrency, merchant, note, labelsCsv, sourceTag, autoRuleApplied, occurredAtEpochMs, createdAtEpochMs,
    updatedAtEpochMs, deletedAtEpochMs, pendingSync, reviewStatus, spendingPurpose, paymentAppName, paymentAppPackage,
    referenceId, accountHint, notificationKey, notificationFingerprint, originalParsedAmountMinor, isRefundOrReversal,
    appliedMinor, appliedTransferMinor, linkType, linkId,
)
