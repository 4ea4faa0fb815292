package app.ledger.ui

import app.finance.CurrencyFormatter
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity

// The record fields under the names the records rows read them by (TransactionRows).
val TransactionEntity.status: String get() = reviewStatus
val TransactionEntity.categoryIds: String get() = categoryIdsCsv
val TransactionEntity.type: String get() = txType
val TransactionEntity.description: String get() = merchant
val TransactionEntity.autoRule: Boolean get() = autoRuleApplied
val TransactionEntity.notes: String get() = note
val TransactionEntity.source: String get() = sourceTag
val TransactionEntity.sourceDetail: String get() = paymentAppName
val TransactionEntity.tags: String get() = labelsCsv
val TransactionEntity.date: Long get() = occurredAtEpochMs
val TransactionEntity.amount: Long get() = amountMinor
val CategoryEntity.icon: String get() = iconKey
val CategoryEntity.color: String get() = colorHex

/** A record's amount as the records list shows it: an income with "+" when [signed]. */
fun CurrencyFormatter.formatTransactionAmount(minorUnits: Long, currency: String, isIncome: Boolean, signed: Boolean): String =
    formatMoney(minorUnits, currency, showSign = signed && isIncome)

/** An amount in [currency], with its sign when [signed], masked when [hidden]. */
fun CurrencyFormatter.format(minorUnits: Long, currency: String, signed: Boolean = false, hidden: Boolean = false): String =
    formatMoney(minorUnits, currency, showSign = signed, masked = hidden)
