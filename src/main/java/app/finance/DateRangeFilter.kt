package app.finance

import app.ledger.model.TransactionEntity

/**
 * Matches transactions that occurred after [minTimestampEpochMs] and no later
 * than [maxTimestampEpochMs].
 */
class DateRangeFilter(val minTimestampEpochMs: Long, val maxTimestampEpochMs: Long) : (TransactionEntity) -> Boolean {
    /**
     * The lower bound is exclusive, so ranges sharing a boundary time never both match one
     * transaction.
     */
    override fun invoke(tx: TransactionEntity): Boolean =
        tx.occurredAtEpochMs > minTimestampEpochMs && tx.occurredAtEpochMs <= maxTimestampEpochMs
}
