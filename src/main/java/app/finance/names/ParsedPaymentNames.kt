package app.finance.names

import app.finance.ParsedPayment

/**
 * [ParsedPayment] under the argument names TransactionParser builds it with (type, isRefund); in a package of its own,
 * which TransactionParser imports, as beside the class it would clash with the constructor.
 */
fun ParsedPayment(
    merchant: String?, amountMinor: Long, currency: String, type: String, isRefund: Boolean, referenceId: String?,
    accountLastFour: String?, bankOrAccountHint: String?, sourceApp: String,
): ParsedPayment = ParsedPayment(
    merchant = merchant, amountMinor = amountMinor, currency = currency, txType = type, isRefundOrReversal = isRefund,
    referenceId = referenceId, accountLastFour = accountLastFour, bankOrAccountHint = bankOrAccountHint, sourceApp = sourceApp,
)
