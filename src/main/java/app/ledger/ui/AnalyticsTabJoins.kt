package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.budget.ChartCardContent
import app.budget.CreditAndDebtContent
import app.budget.CurrencyFormatter
import app.budget.DebtSectionContent
import app.budget.ScheduledAndPlacesContent
import app.budget.SummaryItems
import app.finance.AnalyticsBundle
import app.finance.CardUtilizationRow
import app.finance.MonthlyHeatmapData
import app.finance.RollingHeatmapData
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity
import app.raltezo.ui.uncheckedCast
import androidx.compose.ui.unit.dp

// The analytics tabs analyticsContent names (one list item each), laid out from the sections of DashboardTabsContent's kinds.

/** The Balance tab: the range line with the accounts left out and the currencies without a rate, then trend, accounts, categories, forecast, coming up. */
@Composable
fun LazyItemScope.BalanceTab(report: AnalyticsBundle, fmt: CurrencyFormatter, hiddenAccountCount: Int, missingFxCurrencies: List<String>) = sections(
    ExcludedAccountsNote(hiddenAccountCount, report, fmt.currency, missingFxCurrencies),
    SummaryItems(report, fmt, 0), SummaryItems(report, fmt, 1), SummaryItems(report, fmt, 2), SummaryItems(report, fmt, 3), SummaryItems(report, fmt, 4),
)

/** The Cash flow tab: money in and out, the chart, the comparison with the period before, the movers, and the daily spending heatmap. */
@Composable
fun LazyItemScope.CashflowTab(report: AnalyticsBundle, fmt: CurrencyFormatter, monthly: MonthlyHeatmapData, rolling: RollingHeatmapData) = sections(
    SummaryItems(fmt, report, 5), SummaryItems(report, fmt, 6), SummaryItems(report, fmt, 7),
    report.cashFlow.movers.takeIf { it.isNotEmpty() }?.let { ChartCardContent(it, fmt, 2) },
    k0.b1_2(18, c2.a_2(fmt.showSymbol, null, null, monthly, rolling), fmt),
)

/** The Spending tab: spending by category over the records, its nature, the week and the top places. */
@Composable
fun LazyItemScope.SpendingTab(report: AnalyticsBundle, fmt: CurrencyFormatter, categories: List<*>, transactions: List<*>) = sections(
    SpendBreakdownContent(report, c2.a_2(fmt.showSymbol, transactions, categories, null, null), fmt, 11),
    SummaryItems(report, fmt, 11), SummaryItems(report, fmt, 12),
    report.spending.merchants.takeIf { it.isNotEmpty() }?.let { ScheduledAndPlacesContent(report, it, fmt) },
)

/** The Debt tab: the cards' use of their limits (a tapped card goes to [onEditLimit]), debt to income, what you owe, resilience. */
@Composable
fun LazyItemScope.DebtTab(report: AnalyticsBundle, fmt: CurrencyFormatter, @Suppress("UNUSED_PARAMETER") accounts: List<*>, onEditLimit: (CardUtilizationRow) -> Unit) =
    sections(
        CreditAndDebtContent(report.creditAndDebt, fmt, DebtDetailAction(0, WriteTo { onEditLimit(it as CardUtilizationRow) }), 0),
        DebtSectionContent(report.creditAndDebt, fmt, 0), DebtSectionContent(report.creditAndDebt, fmt, 1), SummaryItems(report, fmt, 10),
    )

/** The sections of one tab, each a lowered list-item content, in a column spaced as the list spaces its items. */
@Composable
private fun LazyItemScope.sections(vararg contents: Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        for (content in contents) if (content != null) uncheckedCast<@Composable LazyItemScope.() -> Unit>(content)(this@sections)
    }
}

/** The view model's flows, the accounts left out of the stats and the record and card fields under analyticsContent's names for them. */
val MainViewModel.allAccountsFlow get() = accountSummaries
val MainViewModel.categoriesFlow get() = categories
val MainViewModel.transactionsFlow get() = transactions
val MainViewModel.plannedFlow get() = plannedPayments
val MainViewModel.summaryFlow get() = session
val AccountEntity.archived: Boolean get() = excludeFromStats
val TransactionEntity.dateMs: Long get() = occurredAtEpochMs
val CardUtilizationRow.accountName: String get() = name

/** The share callback shareCsv hands the view model: ShareLauncher over the list item's scope. */
typealias ExportShareCallback = ShareLauncher
