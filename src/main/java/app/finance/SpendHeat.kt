package app.finance

import app.ledger.model.TransactionEntity

/**
 * Whether [tx] counts in the analytics at [nowMs]: as in ReportBuilder.buildReport, a live (not deleted) row
 * that is due by the end of today (CategoryTree.isDueNow), so future-dated entries stay out.
 */
fun isCountedTransaction(tx: TransactionEntity, nowMs: Long): Boolean =
    tx.deletedAtEpochMs == null && CategoryTree.isDueNow(tx, nowMs)

/**
 * The heatmap shade of a day, 0 to 4 (the palette index SpendingHeatmapContent draws): 0 for a day without
 * spending, else the day's share of the busiest day [maxMinor] in quarters, rounded up, so the busiest day is 4.
 */
fun heatLevel(amountMinor: Long, maxMinor: Long): Int {
    if (amountMinor <= 0L || maxMinor <= 0L) return 0
    return ((amountMinor * 4 + maxMinor - 1) / maxMinor).toInt().coerceIn(1, 4)
}
