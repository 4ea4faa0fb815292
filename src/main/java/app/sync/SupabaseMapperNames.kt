package app.sync

import app.ledger.model.TransactionEntity

/** A pulled transaction as SupabaseTransactionDto.toEntity builds it: [status] is the review status. */
internal fun TransactionEntity(
    id: String, accountId: String, transferAccountId: String?, categoryId: String?, categoryIdsCsv: String, txType: String,
    amountMinor: Long, currency: String, convertedMinor: Long?, convertedCurrency: String?, merchant: String, note: String,
    labelsCsv: String, sourceTag: String, autoRuleApplied: Boolean, occurredAtEpochMs: Long, createdAtEpochMs: Long,
    updatedAtEpochMs: Long, deletedAtEpochMs: Long?, pendingSync: Boolean, status: String, spendingPurpose: String,
    paymentAppName: String, paymentAppPackage: String, referenceId: String, accountHint: String, notificationKey: String,
    notificationFingerprint: String, originalParsedAmountMinor: Long?, isRefundOrReversal: Boolean, appliedMinor: Long?,
    appliedTransferMinor: Long?, linkType: String, linkId: String,
) = TransactionEntity(
    id = id, accountId = accountId, transferAccountId = transferAccountId, categoryId = categoryId,
    categoryIdsCsv = categoryIdsCsv, txType = txType, amountMinor = amountMinor, currency = currency,
    convertedMinor = convertedMinor, convertedCurrency = convertedCurrency, merchant = merchant, note = note,
    labelsCsv = labelsCsv, sourceTag = sourceTag, autoRuleApplied = autoRuleApplied, occurredAtEpochMs = occurredAtEpochMs,
    createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs, deletedAtEpochMs = deletedAtEpochMs,
    pendingSync = pendingSync, reviewStatus = status, spendingPurpose = spendingPurpose, paymentAppName = paymentAppName,
    paymentAppPackage = paymentAppPackage, referenceId = referenceId, accountHint = accountHint,
    notificationKey = notificationKey, notificationFingerprint = notificationFingerprint,
    originalParsedAmountMinor = originalParsedAmountMinor, isRefundOrReversal = isRefundOrReversal,
    appliedMinor = appliedMinor, appliedTransferMinor = appliedTransferMinor, linkType = linkType, linkId = linkId,
)
