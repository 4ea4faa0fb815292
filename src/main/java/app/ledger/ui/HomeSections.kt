package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.CategoryIconBadge
import app.finance.CurrencyFormatter
import app.finance.DashboardMetrics
import app.finance.NetWorthSnapshot
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.components.SectionCard
import app.ledger.model.AccountEntity
import app.ledger.model.BudgetEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme

// The home list's item contents (DashboardScreen.kt) under the names it hands to LazyListScope.item.

private typealias ItemContent = @Composable LazyItemScope.() -> Unit

/** The home header (HomeScreenSections kind 1): greeting, badge and the header actions. */
fun DashboardItemContent(title: String, onClick: () -> Unit, subtitle: String, vm: MainViewModel, onAction: () -> Unit, masked: Boolean): ItemContent =
    uncheckedCast(HomeScreenSections(title, onClick, subtitle, vm, onAction, masked))

/** The recent records card (HomeScreenSections kind 2). */
fun DashboardItemContent(onSeeAll: () -> Unit, records: MutableState<*>, categories: Map<*, *>, masked: Boolean, currencies: MutableState<*>, selected: MutableState<*>, kind: Int): ItemContent =
    uncheckedCast(HomeScreenSections(onSeeAll, records, categories, masked, currencies, selected, kind))

/** The recent records card's body: [RecentTransactionsSection] on the card's Column. */
@Suppress("UNCHECKED_CAST")
class SectionCardContent2(val records: MutableState<*>?, val categories: Map<*, *>?, val masked: Boolean, val currencies: MutableState<*>?,
                          val selected: MutableState<*>?) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            (scope as ColumnScope).RecentTransactionsSection(records as MutableState<List<TransactionEntity>>, categories as Map<String, CategoryEntity>,
                masked, currencies as MutableState<List<app.ledger.model.CurrencyOption>>, selected as MutableState<TransactionEntity?>)
        }
        uncheckedCast<(Composer, Int) -> Unit>(body)(composer, 0)
    }
}

/** The net worth card (SummaryContent2's card over [netWorth]); a tap opens the accounts. */
fun NetWorthSection(currency: String, month: DashboardMetrics, netWorth: NetWorthSnapshot, onOpen: () -> Unit, breakdown: MutableState<*>, records: MutableState<*>, masked: Boolean): ItemContent = {
    Column(Modifier.clickable(onClick = onOpen)) { SummaryContent2(netWorth, currency, masked, 0).invoke(null, currentComposer, 0) }
}

/**
 * The payments waiting for review: app/ledger/ui/PaymentReviewSection.kt over the auto-category rules ([rules]), the
 * pending records ([items]) and the rules' matcher ([matcher]).
 */
fun PendingSection(onOpen: () -> Unit, rules: MutableState<*>, items: MutableState<List<*>>, matcher: MutableState<*>, masked: Boolean,
                   currencies: MutableState<*>, selected: MutableState<*>, vm: MainViewModel, expanded: MutableState<*>): ItemContent =
    uncheckedCast(PaymentReviewSection(onOpen, rules, items, matcher, masked, currencies, selected, vm, expanded))

/** The reminder offer ([ReminderPromptCard]); "Enable reminders" runs [onEnable]. */
fun ReminderOfferSection(onEnable: () -> Unit, vm: MainViewModel, kind: Int): ItemContent = { ReminderPromptCard(onEnable, vm) }

/** The savings goals (kind 1) and coming-up (kind 2) cards: GoalsSectionContent. */
fun PreviewListSection(onSeeAll: () -> Unit, items: List<*>, currency: String, masked: Boolean, kind: Int): ItemContent =
    uncheckedCast(GoalsSectionContent(onSeeAll, ArrayList(items), currency, masked, kind))

/** This month's figures: the item [PeriodSummarySection] adds. */
fun MonthSection(month: DashboardMetrics, currency: String, masked: Boolean, kind: Int): ItemContent {
    var body: ItemContent = {}
    object : LazyListScope {
        override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) { body = content }
    }.PeriodSummarySection(month, currency, masked)
    return body
}

/** The accounts card (AccountsSection, list-item form). */
@Suppress("UNCHECKED_CAST")
fun AccountsSection(onSeeAll: () -> Unit, onItemClick: () -> Unit, accounts: MutableState<*>, masked: Boolean): ItemContent = {
    AccountsSection(onSeeAll, onItemClick, accounts as MutableState<List<AccountEntity>>, masked)()
}

/** The budgets card: each budget's name and limit; "See all" opens the budgets. */
fun BudgetsSection(budgets: List<*>, onSeeAll: () -> Unit, currency: String, masked: Boolean): ItemContent = {
    SectionCard(Strings.translate("Budgets"), Strings.translate("See all"), onSeeAll) {
        for (budget in budgets.filterIsInstance<BudgetEntity>()) {
            Row(Modifier.fillMaxWidth().clickable(onClick = onSeeAll).padding(vertical = 8.dp)) {
                Text(budget.name, Modifier.weight(1f), color = AppTheme.textPrimary, fontSize = 14.sp)
                Text(CurrencyFormatter.formatMoney(budget.limitMinor, budget.currency, masked = masked), color = AppTheme.textPrimary, fontSize = 14.sp)
            }
        }
    }
}

/** The home's ad slot: the app builds with no ads SDK, so nothing is placed. */
val adSlotContent: ItemContent = {}

/** One recent record: category badge, title over [subtitle], amount (hidden when [masked]); a tap runs [onClick]. */
@Composable
fun ItemRow2(tx: TransactionEntity, category: CategoryEntity?, subtitle: String, masked: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (category != null) CategoryIconBadge(category.iconKey, category.colorHex, 32.dp)
        Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Text(tx.merchant.ifBlank { tx.note }, color = AppTheme.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Text(subtitle, color = AppTheme.textMuted, fontSize = 12.sp)
        }
        Text(CurrencyFormatter.formatMoney(tx.amountMinor, tx.currency, masked = masked), color = AppTheme.textPrimary, fontSize = 14.sp)
    }
}

/** The due rows' date line under the holder name HomeScreenSections calls. */
typealias ReminderItemKt = DueItemFormatting

/** The "Allow in Android settings" row's icon. */
fun Strings.openSettingsIcon() = Icons.Filled.Settings
