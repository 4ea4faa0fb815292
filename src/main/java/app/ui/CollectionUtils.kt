package app.ui

import app.finance.FinanceUtils
import app.ledger.model.PlannedPaymentEntity

/** The planned payment card's count of missed occurrences: the bill's due dates before today ([FinanceUtils]). */
object CollectionUtils {
    fun occurrencesFrom(card: PlannedPaymentEntity, nowMs: Long): List<Long> = FinanceUtils.occurrencesBeforeToday(card, nowMs)
}
