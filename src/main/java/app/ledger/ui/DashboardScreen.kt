/*
 * Assembles the main dashboard as a lazy list in which some sections are always present and others
 * appear only when their data calls for them. Stories, pending items, the reminder offer,
 * coming-up items, waiting bills and active goals are each checked before their item is added,
 * while the header, net worth, month, accounts, budgets, recent activity and ad slot are always
 * added. The isIncognito flag and the shared selectedTransaction, pendingAction and accountFocus
 * states are passed to several sections so they act on the same selection. Each item gets a fixed
 * string key.
 */
package app.ledger.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.finance.DashboardMetrics
import app.finance.DueItem
import app.finance.NetWorthSnapshot
import app.ledger.actions.MainViewModel
import app.ledger.model.SavingsGoalEntity
import app.ledger.sections.BillListContent
import app.ledger.sections.ListSectionContent
import com.raltezo.app.security.VaultSessionState

class DashboardScreen(
    val stories: List<*>,
    val waitingBills: ArrayList<*>,
    val headerTitle: String,
    val onHeaderClick: () -> Unit,
    val headerSubtitle: String,
    val viewModel: MainViewModel,
    val onOpenQuickAdd: () -> Unit,
    val isIncognito: Boolean,
    val storyPosition: c1.m1_2,
    val vaultSessionState: MutableState<VaultSessionState>,
    val selectedStory: MutableState<*>,
    val currencyCode: String,
    val dashboard: DashboardMetrics,
    val netWorth: NetWorthSnapshot,
    val onOpenAccounts: () -> Unit,
    val netWorthBreakdown: MutableState<*>,
    val accountFocus: MutableState<*>,
    val pendingItems: MutableState<List<*>>,
    val onOpenPending: () -> Unit,
    val pendingBalances: MutableState<*>,
    val pendingHistory: MutableState<*>,
    val selectedTransaction: MutableState<*>,
    val pendingAction: MutableState<*>,
    val pendingExpanded: MutableState<*>,
    val onDismissReminderOffer: () -> Unit,
    val upcoming: MutableState<List<DueItem>>,
    val onOpenUpcoming: () -> Unit,
    val onOpenWaitingBills: () -> Unit,
    val onManageAccounts: () -> Unit,
    val accountsExpanded: MutableState<*>,
    val budgets: List<*>,
    val onOpenBudgets: () -> Unit,
    val goals: MutableState<List<SavingsGoalEntity>>,
    val onOpenGoals: () -> Unit,
    val onOpenTransactions: () -> Unit,
    val accountLookup: Map<*, *>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keys let the list keep each item's state when a conditional section above it appears or
        // vanishes; they must stay unique, as Compose rejects duplicate keys in one list.
        scope.item(
            key = "header",
            content = DashboardItemContent(headerTitle, onHeaderClick, headerSubtitle, viewModel, onOpenQuickAdd, isIncognito),
        )
        if (stories.isNotEmpty()) {
            scope.item(
                key = "stories",
                content = ListSectionContent(stories, storyPosition, vaultSessionState, selectedStory, 3),
            )
        }
        scope.item(
            key = "net_worth",
            content = NetWorthSection(currencyCode, dashboard, netWorth, onOpenAccounts, netWorthBreakdown, accountFocus, isIncognito),
        )
        // Reads the current list held by pendingItems; the same state object, not this snapshot,
        // goes to the section.
        if (pendingItems.value.isNotEmpty()) {
            scope.item(
                key = "pending",
                content = PendingSection(
                    onOpenPending,
                    pendingBalances,
                    pendingItems,
                    pendingHistory,
                    isIncognito,
                    selectedTransaction,
                    pendingAction,
                    viewModel,
                    pendingExpanded,
                ),
            )
        }
        // The offer shows only while nudges are off and the user has not dismissed it; once either
        // flag is true the item is left out.
        if (!vaultSessionState.value.nudgesEnabled && !vaultSessionState.value.reminderOfferDismissed) {
            scope.item(key = "reminder_offer", content = ReminderOfferSection(onDismissReminderOffer, viewModel, 1))
        }
        // Items due within the next seven days
        val comingUp = upcoming.value.filter { it.daysLeft <= 7 }
        // The bound is inclusive and has no lower limit: daysLeft values 0 and 7 pass, 8 does not,
        // and any negative value also passes.
        if (comingUp.isNotEmpty()) {
            scope.item(
                key = "coming_up",
                content = PreviewListSection(onOpenUpcoming, comingUp, currencyCode, isIncognito, 2),
            )
        }
        if (waitingBills.isNotEmpty()) {
            scope.item(key = "waiting_bills", content = BillListContent(7, waitingBills, onOpenWaitingBills))
        }
        scope.item(key = "month", content = MonthSection(dashboard, currencyCode, isIncognito, 0))
        scope.item(
            key = "accounts",
            content = AccountsSection(onOpenAccounts, onManageAccounts, accountsExpanded, isIncognito),
        )
        scope.item(key = "budgets", content = BudgetsSection(budgets, onOpenBudgets, currencyCode, isIncognito))
        // Status must equal "ACTIVE" exactly; any other value, including a different letter case,
        // keeps a goal off the preview, and the item is skipped when none match.
        val activeGoals = goals.value.filter { it.status == "ACTIVE" }
        if (activeGoals.isNotEmpty()) {
            scope.item(
                key = "goals",
                content = PreviewListSection(onOpenGoals, activeGoals, currencyCode, isIncognito, 1),
            )
        }
        scope.item(
            key = "recent",
            content = DashboardItemContent(
                onOpenTransactions,
                accountFocus,
                accountLookup,
                isIncognito,
                selectedTransaction,
                pendingAction,
                2,
            ),
        )
        scope.item(key = "ad", content = adSlotContent)
    }
}
