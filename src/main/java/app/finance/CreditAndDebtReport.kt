/*
 * Holds one credit-and-debt summary: card totals and utilization, loan and total debt, monthly
 * income, debt service and recurring debt rows.
 */
package app.finance

data class CreditAndDebtReport(
    val cards: List<Any>,
    val totalCreditUsedMinor: Long,
    val totalCreditLimitMinor: Long,
    val overallUtilizationPct: Float?,
    val totalLoansOwedMinor: Long,
    val totalDebtMinor: Long,
    val averagesAvailable: Boolean,
    val avgMonthlyIncomeMinor: Long,
    val monthlyDebtServiceMinor: Long,
    val debtToIncomePct: Float?,
    val recurringDebtItems: ArrayList<RecurringDebtRow>,
)
