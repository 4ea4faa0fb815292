package app.finance

import app.ledger.model.TransactionEntity

/** The home's net worth figures (assets, debt, net): the accounts' summary. */
typealias NetWorthSnapshot = AccountSummaryMetrics

/** A record's category ids: its comma-separated list, each trimmed, empty entries dropped. */
fun categoryIdsOf(tx: TransactionEntity): List<String> = tx.categoryIdsCsv.split(',').map { it.trim() }.filter { it.isNotEmpty() }
