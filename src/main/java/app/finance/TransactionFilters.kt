package app.finance

import app.ledger.model.TransactionEntity

/** The net-total header's filter (TransactionScreenLambda kind 2). */
object TransactionFilters {
    /**
     * R8's default call of the analytics rule (isCountedTransaction): a live row due by the end of the day at
     * [nowMs]; mask bit 1 leaves [nowMs] at its default, now.
     */
    fun matches(tx: TransactionEntity, nowMs: Long, mask: Int): Boolean =
        isCountedTransaction(tx, if (mask and 2 != 0) System.currentTimeMillis() else nowMs)
}
