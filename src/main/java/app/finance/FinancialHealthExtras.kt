/*
 * Groups financial-health figures in minor units: liquid and investment assets, liabilities, net
 * worth with and without investments, and spending averages. The emergency runway in months may be
 * null, and averagesAvailable is a separate flag.
 */
package app.finance

data class FinancialHealthExtras(
    val liquidAssetsMinor: Long,
    val investmentValueMinor: Long,
    val investmentCostMinor: Long,
    val totalGrossAssetsMinor: Long,
    val totalLiabilitiesMinor: Long,
    val netWorthMinor: Long,
    val netWorthWithInvestmentsMinor: Long,
    val averagesAvailable: Boolean,
    val avgMonthlySpendMinor: Long,
    val emergencyRunwayMonths: Float?,
    val annualizedSubscriptionsMinor: Long,
    val avgDailySpendMinor: Long,
)
