package app.nudge

import app.finance.CurrencyFormatter
import app.finance.ParsedPayment
import app.finance.TransactionParser
import app.ledger.model.TransactionEntity

// The names NudgeHelper calls the parser, the parsed payment, the capture result and the money format by.

fun TransactionParser.inspect(title: String, text: String, defaultCurrency: String, sourceLabel: String, rawText: String, bankHint: String?) =
    parseTransaction(title, text, defaultCurrency, sourceApp = sourceLabel, subText = rawText, bankHint = bankHint)

val ParsedPayment.bankName get() = bankOrAccountHint
val ParsedPayment.accountSuffix get() = accountLastFour
val ParsedPayment.direction get() = txType
val ParsedPayment.isRefund get() = isRefundOrReversal
val ParsedPayment.reference get() = referenceId

val app.ledger.model.DetectedCaptureResult.status get() = action
val TransactionEntity.direction get() = txType
val TransactionEntity.accountLabel get() = accountHint

fun CurrencyFormatter.format(minorUnits: Long, currency: String, hideBalance: Boolean) = formatMoney(minorUnits, currency, masked = hideBalance)
