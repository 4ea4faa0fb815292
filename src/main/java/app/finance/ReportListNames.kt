/*
 * Top-level functions named after the reports that accept plain Lists. Each one wraps its list
 * arguments in new ArrayLists before calling the report's constructor. Because that ArrayList copy
 * constructor takes a snapshot, later edits to a caller's list do not reach the report. The
 * file-level Suppress turns off the exposed-parameter-type check for these public functions.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.finance

// The reports' constructors take their lists as ArrayList; ReportBuilder hands them the plain lists it builds.

fun BalanceTrendReport(
    points: List<*>, startBalanceMinor: Long, endBalanceMinor: Long, minMinor: Long, maxMinor: Long, deltaMinor: Long, changePercent: Float,
): BalanceTrendReport = BalanceTrendReport(ArrayList(points), startBalanceMinor, endBalanceMinor, minMinor, maxMinor, deltaMinor, changePercent)

/**
 * Copies curvePoints and timeline separately; the six numbers before them pass on in the
 * constructor's order.
 */
fun BalanceForecastReport(
    horizonDays: Int, startBalanceMinor: Long, endBalanceMinor: Long, netMinor: Long, inflowMinor: Long, outflowMinor: Long,
    curvePoints: List<*>, timeline: List<*>,
): BalanceForecastReport = BalanceForecastReport(
    horizonDays, startBalanceMinor, endBalanceMinor, netMinor, inflowMinor, outflowMinor, ArrayList(curvePoints), ArrayList(timeline),
)

/**
 * Only topMerchants is copied. The parameter order follows the constructor, so mustRatio comes
 * second while the other three ratios come after the total. Positional callers have to keep that
 * order or the ratios land in the wrong fields.
 */
fun SpendingNatureSummary(
    mustMinor: Long, mustRatio: Float, needsMinor: Long, wantsMinor: Long, savingsAndDebtMinor: Long, totalClassifiedMinor: Long,
    needsRatio: Float, wantsRatio: Float, savingsRatio: Float, weekdaySpendMinor: Long, weekendSpendMinor: Long, topMerchants: List<*>,
): SpendingNatureSummary = SpendingNatureSummary(
    mustMinor, mustRatio, needsMinor, wantsMinor, savingsAndDebtMinor, totalClassifiedMinor, needsRatio, wantsRatio, savingsRatio,
    weekdaySpendMinor, weekendSpendMinor, ArrayList(topMerchants),
)

/**
 * Only cashFlowBuckets is wrapped in a new ArrayList. The other list arguments, such as
 * accountBalances and the spending rows, go to the constructor as given, with no copy made here.
 */
fun AnalyticsBundle(
    range: AnalyticsDateRange, balanceTrend: BalanceTrendReport, accountBalances: List<AccountBalanceRow>,
    categoryNetBalances: List<CategoryNetBalanceRow>, balanceForecast: BalanceForecastReport, periodInflowMinor: Long,
    periodOutflowMinor: Long, periodNetMinor: Long, periodSavingsRatePct: Int, cashFlowBuckets: List<CashFlowBucket>,
    periodComparison: PeriodComparisonReport, spendingByParentCategory: List<SpendingByParentRow>,
    spendingBySubcategory: List<SpendingBySubcategoryRow>, spendingByLabels: List<SpendingByLabelRow>,
    spendingNature: SpendingNatureSummary, creditAndDebt: CreditAndDebtReport, financialHealth: FinancialHealthExtras,
): AnalyticsBundle = AnalyticsBundle(
    range, balanceTrend, accountBalances, categoryNetBalances, balanceForecast, periodInflowMinor, periodOutflowMinor, periodNetMinor,
    periodSavingsRatePct, ArrayList(cashFlowBuckets), periodComparison, spendingByParentCategory, spendingBySubcategory, spendingByLabels,
    spendingNature, creditAndDebt, financialHealth,
)
