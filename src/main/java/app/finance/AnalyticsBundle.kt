/*
 * Holds one analytics result for a date range as a single value. It carries the balance trend,
 * per-account and per-category balances and a forecast. It also has the period inflow, outflow and
 * net in minor units, a savings-rate percentage, cash-flow buckets, spending breakdowns, and debt
 * and health extras.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.finance

data class AnalyticsBundle(
    val range: AnalyticsDateRange,
    val balanceTrend: BalanceTrendReport,
    val accountBalances: List<AccountBalanceRow>,
    val categoryNetBalances: List<CategoryNetBalanceRow>,
    val balanceForecast: BalanceForecastReport,
    val periodInflowMinor: Long,
    val periodOutflowMinor: Long,
    val periodNetMinor: Long,
    val periodSavingsRatePct: Int,
    val cashFlowBuckets: ArrayList<CashFlowBucket>,
    val periodComparison: PeriodComparisonReport,
    val spendingByParentCategory: List<SpendingByParentRow>,
    val spendingBySubcategory: List<SpendingBySubcategoryRow>,
    val spendingByLabels: List<SpendingByLabelRow>,
    val spendingNature: SpendingNatureSummary,
    val creditAndDebt: CreditAndDebtReport,
    val financialHealth: FinancialHealthExtras,
)
