/*
 * Read-only extension properties that give each report field a second name. Every getter reads the
 * underlying field on each access and computes nothing, so a value under the new name always
 * equals the field. The file also adds a typealias and a settings label for each voice.
 */
package app.finance

// The report fields app/ui/screens/ComposeContentLambda.kt's charts and headers read, under the names the reports
// hold them.

val SpendingNatureSummary.total: Long get() = totalClassifiedMinor
/**
 * Amount and share come in pairs, so each share reads the report's own ratio and is not worked out
 * here from the amount and the total.
 */
val SpendingNatureSummary.mustAmount: Long get() = mustMinor
val SpendingNatureSummary.mustShare: Float get() = mustRatio
val SpendingNatureSummary.needAmount: Long get() = needsMinor
val SpendingNatureSummary.needShare: Float get() = needsRatio
val SpendingNatureSummary.wantAmount: Long get() = wantsMinor
val SpendingNatureSummary.wantShare: Float get() = wantsRatio
val SpendingNatureSummary.savingsAmount: Long get() = savingsAndDebtMinor
val SpendingNatureSummary.savingsShare: Float get() = savingsRatio

val PeriodComparisonReport.incomeNow: Long get() = currentInflowMinor
val PeriodComparisonReport.incomeBefore: Long get() = previousInflowMinor
/**
 * The change stays a nullable Float, passed through as the report holds it, so the chart must
 * handle null itself.
 */
val PeriodComparisonReport.incomeChange: Float? get() = inflowDeltaPct
val PeriodComparisonReport.spendingNow: Long get() = currentOutflowMinor
val PeriodComparisonReport.spendingBefore: Long get() = previousOutflowMinor
val PeriodComparisonReport.spendingChange: Float? get() = outflowDeltaPct
val PeriodComparisonReport.netNow: Long get() = currentNetMinor
val PeriodComparisonReport.netBefore: Long get() = previousNetMinor

val BalanceTrendReport.start: Long get() = startBalanceMinor
val BalanceTrendReport.lowest: Long get() = minMinor
val BalanceTrendReport.highest: Long get() = maxMinor

/**
 * Returns the report's own curvePoints object, not a copy, so any change made through this name
 * shows up in the report.
 */
val BalanceForecastReport.points: java.util.ArrayList<*> get() = curvePoints
val BalanceForecastReport.scheduledIn: Long get() = inflowMinor
val BalanceForecastReport.scheduledOut: Long get() = outflowMinor

val FinancialHealthExtras.cash: Long get() = liquidAssetsMinor
val FinancialHealthExtras.netWorth: Long get() = netWorthMinor
val FinancialHealthExtras.netWorthWithInvestments: Long get() = netWorthWithInvestmentsMinor

/**
 * Hands back the statement's own rows list under the name the headers read.
 */
val ParsedStatement.entries: List<StatementRow> get() = rows

/** The category groups the report filter chips offer (Must, Need, Want): the categories' essentiality. */
typealias ReportGroup = Essentiality

/** The word the settings row shows for the picked voice of the texts. */
val Language.label: String
    get() = when (this) {
        // The when covers all five entries with no else branch, so adding a Language entry fails
        // to compile until it gets a label here. The labels are fixed English words, whatever
        // voice is picked.
        Language.Hinglish -> "Hinglish"
        Language.English -> "English"
        Language.Hindi -> "Hindi"
        Language.PlainEnglish -> "Plain English"
        Language.PlainHindi -> "Plain Hindi"
    }
