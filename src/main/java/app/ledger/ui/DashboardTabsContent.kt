/*
 * Decides which dashboard sections to pass to the scope, according to the tab value returned by
 * pagerState.g(). A period selector is passed first every time. Then tab 0 adds five balance
 * sections, tab 1 cash-flow sections, tab 2 spending sections, tab 3 debt sections, and any other
 * value adds the reports content. Each section goes through e0.j_2.p with its own string key and a
 * distinct integer for m1.g_2. The merchants and movers sections are added only when their lists
 * are non-empty.
 */
package app.ledger.ui

import c1.*

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import budget.AnalyticsCard
import app.budget.CreditAndDebtContent
import budget.DebtCard
import budget.DebtUtilisationCard
import budget.FlowMoversCard
import budget.MerchantsCard
import com.raltezo.app.security.VaultSessionState
import app.finance.AnalyticsBundle
import app.finance.MonthlyHeatmapData
import app.finance.RollingHeatmapData
import spending.SpendingInputs
import app.ledger.actions.MainViewModel

/**
 * Every field is an input to invoke. Each tab branch forwards only the fields it needs, so the
 * states and launcher for the other tabs go unused on that call.
 */
class DashboardTabsContent(
    val bundle: AnalyticsBundle,
    val navigator: app.budget.CurrencyFormatter,
    val transactions: List<*>,
    val monthlySummary: MonthlyHeatmapData,
    val rollingSummary: RollingHeatmapData,
    val period: Int,
    val periodLabel: String,
    val periodItems: List<*>,
    val pagerState: c1.m1_2,
    val categoriesState: c1.g1_2,
    val expandedState: c1.g1_2,
    val debtSelectionState: c1.g1_2,
    val timestamp: Long,
    val selectedState: c1.g1_2,
    val editState: c1.g1_2,
    val exportLauncher: ManagedActivityResultLauncher<Any?, Any?>,
    val actions: MainViewModel,
    val context: Context,
    val reportState: c1.g1_2
) : (e0.j_2) -> Unit {

    /**
     * The period, bundle, label and items are copied into locals once and shared by the selector
     * and by every tab branch below.
     */
    override fun invoke(scope: e0.j_2) {
        val tabPeriod = period
        val tabBundle = bundle
        val tabLabel = periodLabel
        val tabItems = periodItems
        val periodSelector = PeriodSelectorContent(tabPeriod, tabBundle, tabLabel, tabItems)
        e0.j_2.p(scope, "period", m1.g_2(periodSelector, true, -1804644213), 2)
        // Sections shown depend on the selected tab
        val tab = pagerState.g()
        val sectionNavigator = navigator
        if (tab != 0) {
            if (tab != 1) {
                val tabTransactions = transactions
                val tabCategories = categoriesState
                if (tab != 2) {
                    if (tab != 3) {
                        // The reports content receives categoriesState itself, not its current
                        // value as the spending tab does, along with the timestamp, the export
                        // launcher, the view model, the context and reportState.
                        val reports = ReportsContent(
                            timestamp,
                            tabBundle,
                            tabLabel,
                            tabTransactions,
                            tabCategories,
                            selectedState,
                            editState,
                            sectionNavigator,
                            exportLauncher,
                            actions,
                            context,
                            reportState
                        )
                        e0.j_2.p(scope, "reports", m1.g_2(reports, true, 433130154), 2)
                    } else {
                        // Only the utilisation card receives onDebtSelected. Both DebtCard entries
                        // take the same creditAndDebt and navigator and differ only in the 0 and 1
                        // passed to them.
                        val onDebtSelected = DebtDetailAction(0, debtSelectionState)
                        val debt = tabBundle.creditAndDebt
                        val utilisation = DebtUtilisationCard(debt, sectionNavigator, onDebtSelected, 0)
                        e0.j_2.p(scope, "debt_utilisation", m1.g_2(utilisation, true, -897765946), 2)
                        val debtIncome = DebtCard(debt, sectionNavigator, 0)
                        e0.j_2.p(scope, "debt_income", m1.g_2(debtIncome, true, -865328337), 2)
                        val debtList = DebtCard(debt, sectionNavigator, 1)
                        e0.j_2.p(scope, "debt_list", m1.g_2(debtList, true, -720918642), 2)
                        // The resilience card takes the whole bundle rather than the creditAndDebt
                        // part given to the other debt sections.
                        val resilience = AnalyticsCard(tabBundle, sectionNavigator, 10)
                        e0.j_2.p(scope, "debt_resilience", m1.g_2(resilience, true, -576508947), 2)
                    }
                } else {
                    // Both casts expect specific value types: a list in categoriesState and a
                    // VaultSessionState in expandedState. Any other type, or null, makes the cast
                    // throw before any spending section is added.
                    val categories = tabCategories.value as List<*>
                    val hideBalances = (expandedState.value as VaultSessionState).hideBalances
                    // This single SpendingInputs instance is shared by the breakdown and the days
                    // section, so both see the same categories and the same hideBalances flag.
                    val spendData = SpendingInputs(
                        transactions = tabTransactions,
                        categories = categories,
                        monthly = monthlySummary,
                        rolling = rollingSummary,
                        hideBalances = hideBalances
                    )
                    val breakdown = SpendBreakdownContent(tabBundle, spendData, sectionNavigator, 11)
                    e0.j_2.p(scope, "spend_breakdown", m1.g_2(breakdown, true, -798821365), 2)
                    val nature = AnalyticsCard(tabBundle, sectionNavigator, 11)
                    e0.j_2.p(scope, "spend_nature", m1.g_2(nature, true, 416658178), 2)
                    val days = k0.b1_2(18, spendData, sectionNavigator)
                    e0.j_2.p(scope, "spend_days", m1.g_2(days, true, -1517548221), 2)
                    val week = AnalyticsCard(tabBundle, sectionNavigator, 12)
                    e0.j_2.p(scope, "spend_week", m1.g_2(week, true, 843212676), 2)
                    val merchants = tabBundle.spending.merchants
                    // With no merchants, the spend_merchants key is not passed at all, and the tab
                    // ends after spend_week.
                    if (!merchants.isEmpty()) {
                        val merchantsCard = MerchantsCard(tabBundle, merchants, sectionNavigator)
                        e0.j_2.p(scope, "spend_merchants", m1.g_2(merchantsCard, true, -2067657178), 2)
                    }
                }
            } else {
                // This is the only AnalyticsCard here built with the navigator first and the
                // bundle second.
                val summary = AnalyticsCard(sectionNavigator, tabBundle, 5)
                e0.j_2.p(scope, "flow_summary", m1.g_2(summary, true, -1344477361), 2)
                val chart = AnalyticsCard(tabBundle, sectionNavigator, 6)
                e0.j_2.p(scope, "flow_chart", m1.g_2(chart, true, -1465113864), 2)
                val compare = AnalyticsCard(tabBundle, sectionNavigator, 7)
                e0.j_2.p(scope, "flow_compare", m1.g_2(compare, true, 1019949847), 2)
                val movers = tabBundle.cashFlow.movers
                // With no movers, the flow tab stops after flow_compare and the flow_movers key is
                // not passed.
                if (!movers.isEmpty()) {
                    val moversCard = FlowMoversCard(movers, sectionNavigator, 2)
                    e0.j_2.p(scope, "flow_movers", m1.g_2(moversCard, true, 764837204), 2)
                }
            }
        } else {
            // The balance tab builds five AnalyticsCard entries from the same bundle and
            // navigator, numbered 0 to 4 in the order they are passed to the scope.
            val trend = AnalyticsCard(tabBundle, sectionNavigator, 0)
            e0.j_2.p(scope, "balance_trend", m1.g_2(trend, true, 1194746441), 2)
            val accounts = AnalyticsCard(tabBundle, sectionNavigator, 1)
            e0.j_2.p(scope, "balance_accounts", m1.g_2(accounts, true, -222137294), 2)
            val categories = AnalyticsCard(tabBundle, sectionNavigator, 2)
            e0.j_2.p(scope, "balance_categories", m1.g_2(categories, true, -514523119), 2)
            val forecast = AnalyticsCard(tabBundle, sectionNavigator, 3)
            e0.j_2.p(scope, "balance_forecast", m1.g_2(forecast, true, -806908944), 2)
            val upcoming = AnalyticsCard(tabBundle, sectionNavigator, 4)
            e0.j_2.p(scope, "balance_upcoming", m1.g_2(upcoming, true, -1099294769), 2)
        }
    }
}
