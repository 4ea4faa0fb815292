package app.ledger.transactions

import app.finance.CategoryTree
import app.ledger.model.TransactionEntity

/**
 * `isDueNow(nowMs, mask)` as DatabaseTaskRunner's kind 8 calls it: CategoryTree.isDueNow with R8's default mask,
 * whose bit 1 leaves nowMs at its default, the current time (AnalyticsCalculator filters with the same test).
 */
fun TransactionEntity.isDueNow(nowMs: Long, mask: Int): Boolean =
    CategoryTree.isDueNow(this, if (mask and 2 != 0) System.currentTimeMillis() else nowMs)
