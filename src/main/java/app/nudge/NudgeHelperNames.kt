/*
 * Each declaration passes straight on to a member of the same object, adding no logic. Renaming a
 * member on either side means editing only its forwarding line. inspect sends sourceLabel on as
 * sourceApp and rawText as subText. The TransactionEntity function calls the constructor with
 * named arguments, so every field it does not list keeps the constructor's default.
 */
package app.nudge

import app.finance.CurrencyFormatter
import app.finance.ParsedPayment
import app.finance.TransactionParser
import app.ledger.model.TransactionEntity

// The names NudgeHelper calls the parser, the parsed payment, the capture result and the money format by.

fun TransactionParser.inspect(title: String, text: String, defaultCurrency: String, sourceLabel: String, rawText: String, bankHint: String?) =
    parseTransaction(title, text, defaultCurrency, sourceApp = sourceLabel, subText = rawText, bankHint = bankHint)

val ParsedPayment.bankName get() = bankOrAccountHint
/**
 * accountSuffix is the parsed last four digits of the account, passed on unchanged.
 */
val ParsedPayment.accountSuffix get() = accountLastFour
val ParsedPayment.direction get() = txType
val ParsedPayment.isRefund get() = isRefundOrReversal
val ParsedPayment.reference get() = referenceId

/**
 * This reads the ledger model's capture result, a different class from app.nudge's
 * DetectedCaptureResult, whose status is a field of its own. Here status is whatever that class
 * holds in action.
 */
val app.ledger.model.DetectedCaptureResult.status get() = action
/**
 * The parsed payment and the stored row both expose direction from txType, so the same call works
 * on either.
 */
val TransactionEntity.direction get() = txType
val TransactionEntity.accountLabel get() = accountHint

/**
 * hideBalance is handed on as formatMoney's masked flag, the same switch NudgeNotifier fills from
 * the session's hideBalances.
 */
fun CurrencyFormatter.format(minorUnits: Long, currency: String, hideBalance: Boolean) = formatMoney(minorUnits, currency, masked = hideBalance)

/**
 * A captured payment row in the argument order NudgeHelper passes it: TransactionEntity's fields without the
 * deletion stamp, the sync flag and the spending purpose (a new capture is live, pending sync, with no purpose yet).
 */
fun TransactionEntity(
    id: String, accountId: String, transferAccountId: String?, categoryId: String?, categoryIdsCsv: String, txType: String,
    amountMinor: Long, currency: String, convertedMinor: Long?, convertedCurrency: String?, merchant: String, note: String,
    labelsCsv: String, sourceTag: String, autoRuleApplied: Boolean, occurredAtEpochMs: Long, createdAtEpochMs: Long,
    updatedAtEpochMs: Long, reviewStatus: String, paymentAppName: String, paymentAppPackage: String, referenceId: String,
    accountHint: String, notificationKey: String, notificationFingerprint: String, originalParsedAmountMinor: Long?,
    isRefundOrReversal: Boolean, appliedMinor: Long?, appliedTransferMinor: Long?,
) = TransactionEntity(
    id = id, accountId = accountId, transferAccountId = transferAccountId, categoryId = categoryId, categoryIdsCsv = categoryIdsCsv,
    txType = txType, amountMinor = amountMinor, currency = currency, convertedMinor = convertedMinor, convertedCurrency = convertedCurrency,
    merchant = merchant, note = note, labelsCsv = labelsCsv, sourceTag = sourceTag, autoRuleApplied = autoRuleApplied,
    occurredAtEpochMs = occurredAtEpochMs, createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs,
    reviewStatus = reviewStatus, paymentAppName = paymentAppName, paymentAppPackage = paymentAppPackage, referenceId = referenceId,
    accountHint = accountHint, notificationKey = notificationKey, notificationFingerprint = notificationFingerprint,
    originalParsedAmountMinor = originalParsedAmountMinor, isRefundOrReversal = isRefundOrReversal, appliedMinor = appliedMinor,
    appliedTransferMinor = appliedTransferMinor,
)
