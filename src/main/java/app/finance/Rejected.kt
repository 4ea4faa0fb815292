/*
 * A FinanceUtils variant holding the reason text for a refused update manifest.
 */
package app.finance

import app.finance.UpdateDecision as FinanceUtils

data class Rejected(val reason: String) : FinanceUtils()
