/*
 * A FinanceUtils variant with a reason, returned when the manifest is not newer.
 */
package app.finance

import app.finance.UpdateDecision as FinanceUtils

data class UpToDate(val reason: String) : FinanceUtils()
