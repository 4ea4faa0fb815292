/*
 * A FinanceUtils variant with a reason, whose string form reads as Rejected(reason=...).
 */
package app.finance

import app.finance.UpdateDecision as FinanceUtils

data class RejectedNotice(val reason: String) : FinanceUtils() {
    override fun toString(): String = "Rejected(reason=$reason)"
}
