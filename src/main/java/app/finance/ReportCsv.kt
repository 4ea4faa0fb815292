package app.finance

import app.ledger.model.TransactionEntity

// The CSV and wording helpers the analytics reports (app/ledger/ui/CashFlowReportItem.kt) call, handed on to
// FinanceUtils.

/** A CSV field, quoted (FinanceUtils.escapeCsvField); null is an empty field. */
fun String?.csvQuoteField(): String = FinanceUtils.escapeCsvField(this ?: "")

/** Minor units in the currency's major unit, e.g. 123456 USD as 1234.56 (FinanceUtils.formatMinor). */
fun Long.formatMinorAmount(currency: String): String = FinanceUtils.formatMinor(this, currency)

/** "1 record", "3 records" (FinanceUtils.pluralize). */
fun countLabel(count: Int, noun: String): String = FinanceUtils.pluralize(count, noun)

/** The transaction's category ids: its listed ids (trimmed, blanks dropped), else its single category. */
fun TransactionEntity.collectLabels(): List<String> =
    categoryIdsCsv.split(',').map { it.trim() }.filter { it.isNotEmpty() }.ifEmpty { listOfNotNull(categoryId) }
