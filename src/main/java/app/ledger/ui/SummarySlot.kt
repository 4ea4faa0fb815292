package app.ledger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.category.Dimens
import app.finance.CurrencyFormatter
import app.finance.CurrencyRates
import app.language.Strings.tr
import app.ledger.actions.MainViewModel
import app.raltezo.ui.uncheckedCast
import app.theme.backgroundColor

/**
 * The home dashboard (route "home") as ListRouteLambda calls it with its composer: net worth over the live
 * accounts, this month's income and spending, pending reviews, the accounts with their balances, the budgets,
 * the active goals and the recent records; each section opens its route (records all / pending review, the
 * Budgets, Planned and Goals tabs, accounts, a new account, settings, dates, notification settings).
 */
fun SummarySlot(
    vm: MainViewModel,
    onOpenDrawer: () -> Any?,
    onOpenRecords: () -> Any?,
    onOpenPending: () -> Any?,
    onOpenBudgets: () -> Any?,
    onOpenPlanned: () -> Any?,
    onOpenGoals: () -> Any?,
    onOpenAccounts: () -> Any?,
    onAddAccount: () -> Any?,
    onOpenSettings: () -> Any?,
    onOpenDates: () -> Any?,
    onOpenNotifications: () -> Any?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        HomeDashboard(
            vm, onOpenDrawer, onOpenRecords, onOpenPending, onOpenBudgets, onOpenPlanned, onOpenGoals,
            onOpenAccounts, onAddAccount, onOpenSettings, onOpenDates, onOpenNotifications,
        )
    }
    uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)
}

@Composable
private fun HomeDashboard(
    vm: MainViewModel,
    onOpenDrawer: () -> Any?,
    onOpenRecords: () -> Any?,
    onOpenPending: () -> Any?,
    onOpenBudgets: () -> Any?,
    onOpenPlanned: () -> Any?,
    onOpenGoals: () -> Any?,
    onOpenAccounts: () -> Any?,
    onAddAccount: () -> Any?,
    onOpenSettings: () -> Any?,
    onOpenDates: () -> Any?,
    onOpenNotifications: () -> Any?,
) {
    val session by vm.session.collectAsState()
    val metrics by vm.dashboardCharts.collectAsState()
    val accounts by vm.accounts.collectAsState()
    val budgets by vm.budgets.collectAsState()
    val goals by vm.goals.collectAsState()
    val transactions by vm.recentTransactions.collectAsState()
    val upcoming by vm.aiInsights.collectAsState()
    val currency = session.baseCurrency
    val hidden = session.hideBalances
    val liveAccounts = accounts.filter { it.deletedAtEpochMs == null }
    val live = transactions.filter { it.deletedAtEpochMs == null }
    val pending = live.count { it.reviewStatus == "PENDING_REVIEW" }
    fun money(minor: Long, code: String = currency) = CurrencyFormatter.formatMoney(minor, code, masked = hidden)
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(backgroundColor()),
        contentPadding = PaddingValues(start = Dimens.spacingMedium.dp, top = 8.dp, end = Dimens.spacingMedium.dp, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall.dp),
    ) {
        item(key = "header") {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onOpenDrawer() }) { Icon(Icons.Default.Menu, contentDescription = tr("Menu")) }
                Text(tr("Hi %s", session.userName.ifBlank { "RalteZo" }), fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = { onOpenDates() }) { Icon(Icons.Default.DateRange, contentDescription = tr("Important dates")) }
                IconButton(onClick = { onOpenNotifications() }) { Icon(Icons.Default.Notifications, contentDescription = tr("Notifications")) }
                IconButton(onClick = { onOpenSettings() }) { Icon(Icons.Default.Settings, contentDescription = tr("Settings")) }
            }
        }
        item(key = "net_worth") {
            val netWorth = metrics?.netWorthMinor
                ?: liveAccounts.sumOf { CurrencyRates.convert(it.balanceMinor, it.currency, currency) }
            ListItem(
                headlineContent = { Text(money(netWorth), fontWeight = FontWeight.Bold) },
                overlineContent = { Text(tr("Net worth")) },
                modifier = Modifier.clickable { onOpenAccounts() },
            )
        }
        if (pending > 0) {
            item(key = "pending") {
                TextButton(onClick = { onOpenPending() }) { Text(tr("%d payments to review", pending)) }
            }
        }
        // Items due within the next seven days or overdue, in the Coming up card (GoalsSectionContent kind 2 over
        // ContentLambda's due rows); its "All dates" opens the important dates.
        upcoming.filter { it.daysLeft <= 7 }.takeIf { it.isNotEmpty() }?.let { comingUp ->
            item(key = "coming_up") {
                GoalsSectionContent({ onOpenDates() }, ArrayList(comingUp), currency, hidden, 2).invoke(null, currentComposer, 0)
            }
        }
        // This month's spent, income and saved figures with the weekly chart: the home's own section.
        metrics?.let { PeriodSummarySection(it, currency, hidden) }
        item(key = "accounts") {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(tr("Accounts"), fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.weight(1f))
                TextButton(onClick = { onAddAccount() }) { Text(tr("Add account")) }
            }
        }
        items(liveAccounts, key = { "account_" + it.id }) { account ->
            ListItem(
                headlineContent = { Text(account.name) },
                trailingContent = { Text(money(account.balanceMinor, account.currency)) },
                modifier = Modifier.clickable { onOpenAccounts() },
            )
        }
        item(key = "budgets") { TextButton(onClick = { onOpenBudgets() }) { Text(tr("Budgets")) } }
        items(budgets.filter { it.deletedAtEpochMs == null }, key = { "budget_" + it.id }) { budget ->
            ListItem(
                headlineContent = { Text(budget.name) },
                trailingContent = { Text(money(budget.limitMinor, budget.currency)) },
                modifier = Modifier.clickable { onOpenBudgets() },
            )
        }
        // Exact, case-sensitive match, as the goals tab filters: paused or archived goals stay off home.
        val activeGoals = goals.filter { it.status == "ACTIVE" && it.deletedAtEpochMs == null }
        // The savings goals card (GoalsSectionContent kind 1): the first three goals' progress rows.
        if (activeGoals.isNotEmpty()) {
            item(key = "goals") {
                GoalsSectionContent({ onOpenGoals() }, ArrayList(activeGoals), currency, hidden, 1).invoke(null, currentComposer, 0)
            }
        }
        item(key = "recent") {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(tr("Recent records"), fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.weight(1f))
                TextButton(onClick = { onOpenRecords() }) { Text(tr("See all")) }
            }
        }
        items(live.sortedByDescending { it.occurredAtEpochMs }.take(5), key = { "tx_" + it.id }) { tx ->
            ListItem(
                headlineContent = { Text(tx.merchant.ifBlank { tx.note }) },
                trailingContent = { Text(money(tx.amountMinor, tx.currency)) },
            )
        }
    }
}
