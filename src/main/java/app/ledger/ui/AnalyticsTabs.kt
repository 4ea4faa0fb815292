package app.ledger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.category.SpendingHeatmapContent
import app.category.dayCells
import app.category.days
import app.category.epochDay
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.budget.CurrencyFormatter
import app.finance.AnalyticsBundle
import app.finance.CardUtilizationRow
import app.finance.MonthlyHeatmapData
import app.finance.PlannedTimelineItem
import app.finance.RollingHeatmapData
import app.language.Strings
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import app.ledger.theme.surfaceColor
import app.ledger.theme.textPrimary
import app.ledger.theme.textSecondary

// Four of the tab bodies analyticsContent shows (the Reports tab is CashFlowReportItem), each one lazy-list item
// laying out its own sections from the AnalyticsBundle ReportBuilder made for the selected range.

/** Balance: net worth, balance trend, balances by account, the forecast, and the notes on left-out accounts. */
@Composable
fun BalanceTab(report: AnalyticsBundle, fmt: CurrencyFormatter, hiddenAccountCount: Int, missingFxCurrencies: List<String>) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        val health = report.financialHealth
        Section(Strings.get("Net worth")) {
            Amount(fmt.formatAmount(health.netWorthMinor))
            Line(Strings.get("Assets"), fmt.formatAmount(health.totalGrossAssetsMinor))
            Line(Strings.get("Liabilities"), fmt.formatAmount(health.totalLiabilitiesMinor))
        }
        val trend = report.balanceTrend
        Section(Strings.get("Balance trend")) {
            Line(Strings.get("Start"), fmt.formatAmount(trend.startBalanceMinor))
            Line(Strings.get("End"), fmt.formatAmount(trend.endBalanceMinor))
            Line(Strings.get("Change"), fmt.formatSignedAmount(trend.deltaMinor))
        }
        Section(Strings.get("Balance by account")) {
            report.accountBalances.forEach { Line(it.name, fmt.formatAmount(it.baseBalanceMinor)) }
        }
        val forecast = report.balanceForecast
        Section(Strings.get("Next %s days", forecast.horizonDays)) {
            Line(Strings.get("Money in"), fmt.formatAmount(forecast.inflowMinor))
            Line(Strings.get("Money out"), fmt.formatAmount(forecast.outflowMinor))
            Line(Strings.get("Expected balance"), fmt.formatAmount(forecast.endBalanceMinor))
            // The planned payments projected onto the coming days, each with the balance it leaves.
            forecast.timeline.filterIsInstance<PlannedTimelineItem>().forEach { item ->
                val sign = if (item.txType.equals("INCOME", ignoreCase = true)) 1L else -1L
                Line(item.title + " • " + item.dueDateLabel, fmt.formatSignedAmount(sign * item.amountBaseMinor))
            }
        }
        if (hiddenAccountCount > 0) Note(Strings.get("%s accounts are left out of the analytics", hiddenAccountCount))
        if (missingFxCurrencies.isNotEmpty()) {
            Note(Strings.get("No exchange rate for %s", missingFxCurrencies.joinToString(", ")))
        }
    }
}

/** Cash flow: the period's totals, the comparison with the period before, and the daily spending heatmaps. */
@Composable
fun CashflowTab(report: AnalyticsBundle, fmt: CurrencyFormatter, monthly: MonthlyHeatmapData, rolling: RollingHeatmapData) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Section(report.range.label) {
            Line(Strings.get("Money in"), fmt.formatAmount(report.periodInflowMinor))
            Line(Strings.get("Money out"), fmt.formatAmount(report.periodOutflowMinor))
            Line(Strings.get("Net cash flow"), fmt.formatSignedAmount(report.periodNetMinor))
            Line(Strings.get("Savings rate"), "${report.periodSavingsRatePct}%")
        }
        val compare = report.periodComparison
        Section(Strings.get("%s vs %s", compare.currentLabel, compare.previousLabel)) {
            Line(Strings.get("Money in"), fmt.formatAmount(compare.currentInflowMinor) + " / " + fmt.formatAmount(compare.previousInflowMinor))
            Line(Strings.get("Money out"), fmt.formatAmount(compare.currentOutflowMinor) + " / " + fmt.formatAmount(compare.previousOutflowMinor))
            Line(Strings.get("Net"), fmt.formatSignedAmount(compare.currentNetMinor) + " / " + fmt.formatSignedAmount(compare.previousNetMinor))
        }
        DailySpendingCard(monthly, rolling, fmt.currency)
    }
}

/** Spending: the breakdown by category with each one's share, and the Must/Need/Want mix. */
@Composable
fun SpendingTab(report: AnalyticsBundle, fmt: CurrencyFormatter, categories: List<CategoryEntity>, transactions: List<TransactionEntity>) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Section(Strings.get("Spending by category")) {
            if (report.spendingByParentCategory.isEmpty()) {
                Note(Strings.get("No income or spending in this period."))
            }
            report.spendingByParentCategory.forEach {
                Line("${it.name} (${Math.round(it.ratio * 100)}%)", fmt.formatAmount(it.amountMinor))
            }
        }
        val nature = report.spendingNature
        Section(Strings.get("Spending mix")) {
            Line(Strings.get("Must"), fmt.formatAmount(nature.mustMinor))
            Line(Strings.get("Need"), fmt.formatAmount(nature.needsMinor))
            Line(Strings.get("Want"), fmt.formatAmount(nature.wantsMinor))
            Line(Strings.get("Savings & debt"), fmt.formatAmount(nature.savingsAndDebtMinor))
            Line(Strings.get("Weekdays"), fmt.formatAmount(nature.weekdaySpendMinor))
            Line(Strings.get("Weekends"), fmt.formatAmount(nature.weekendSpendMinor))
        }
    }
}

/** Debt: the credit cards' use of their limits (a tap edits the limit), loans and debt-to-income. */
@Composable
fun DebtTab(report: AnalyticsBundle, fmt: CurrencyFormatter, accounts: List<AccountEntity>, onEditLimit: (CardUtilizationRow) -> Unit) {
    val debt = report.creditAndDebt
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Section(Strings.get("Credit utilisation")) {
            debt.cards.filterIsInstance<CardUtilizationRow>().forEach { card ->
                Line(card.name, fmt.formatAmount(card.usedBaseMinor) + " / " + fmt.formatAmount(card.limitBaseMinor))
                TextButton(onClick = { onEditLimit(card) }) { Text(Strings.get("Edit limit")) }
            }
            Line(Strings.get("Total"), fmt.formatAmount(debt.totalCreditUsedMinor) + " / " + fmt.formatAmount(debt.totalCreditLimitMinor))
        }
        Section(Strings.get("What you owe")) {
            Line(Strings.get("Loans"), fmt.formatAmount(debt.totalLoansOwedMinor))
            Line(Strings.get("Total debt"), fmt.formatAmount(debt.totalDebtMinor))
            debt.debtToIncomePct?.let { Line(Strings.get("Debt-to-income"), "${Math.round(it)}%") }
        }
    }
}

/**
 * The daily spending heatmap (the app's SpendingHeatmapContent) on a card: the month grid or the rolling weeks
 * ([viewMode]), a tapped day ([selectedDay], an epoch day) shown under the grid, shaded in five steps of the accent.
 */
@Composable
private fun DailySpendingCard(monthly: MonthlyHeatmapData, rolling: RollingHeatmapData, currency: String) {
    val viewMode = remember { mutableIntStateOf(0) }
    val selectedDay = remember { mutableLongStateOf(-1L) }
    val cells = if (viewMode.intValue == 0) monthly.dayCells else rolling.days
    val accent = app.theme.AppTheme.accent()
    val palette = listOf(app.theme.AppTheme.surfaceVariant(), accent.copy(alpha = 0.3f), accent.copy(alpha = 0.5f), accent.copy(alpha = 0.75f), accent)
    val content = SpendingHeatmapContent(
        monthly, cells.firstOrNull { it.epochDay == selectedDay.longValue }, rolling, currency, false,
        if (viewMode.intValue == 0) monthly.days else rolling.daysWithSpending, viewMode, textSecondary().copy(alpha = 0.08f),
        palette, selectedDay, Color.White, if (viewMode.intValue == 0) monthly.peakDayMinor else rolling.maxCellMinor,
    )
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(surfaceColor()).padding(16.dp)) { content(this) }
}

@Composable
private fun Section(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(surfaceColor()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(title, color = textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        content()
    }
}

@Composable
private fun Amount(text: String) = Text(text, color = textPrimary(), fontSize = 26.sp, fontWeight = FontWeight.Bold)

@Composable
private fun Line(label: String, value: String) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f), color = textSecondary(), fontSize = 14.sp)
        Text(value, color = textPrimary(), fontSize = 14.sp)
    }
}

@Composable
private fun Note(text: String) = Text(text, color = textSecondary(), fontSize = 13.sp)
