@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope
import app.category.buttonLabel
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme
import app.finance.toStory

/**
 * A progress row (the home's savings goals): [title] with [value] at its end, a bar filled to [ratio] in
 * [color] and [subtitle] under it; a tap runs [onClick].
 */
fun showAmountRow(title: String, value: String, subtitle: String, ratio: Float, color: Long, onClick: (() -> Any?)?, composer: Composer, changed: Int) {
    val row: @Composable () -> Unit = {
        val tint = Color(color.toULong())
        Column(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable { onClick() } else Modifier).padding(vertical = 6.dp)) {
            Row {
                Text(title, Modifier.weight(1f), color = AppTheme.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                Text(value, color = tint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
            LinearProgressIndicator(progress = { ratio.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), color = tint)
            Text(subtitle, color = AppTheme.textMuted, fontSize = 12.sp)
        }
    }
    uncheckedCast<(Composer, Int) -> Unit>(row)(composer, 0)
}

/** The add-asset dialog's confirm button label (BoxContent). */
val buttonContent: @Composable RowScope.() -> Unit = buttonLabel("Add")

/**
 * A screen of two actions (ScreenActionHandler, mode 1): a "Continue" button running [primary] and a "Back" button
 * running [secondary], in a restart group that ScreenActionHandler redraws.
 */
fun DualActionScreen(vm: app.ledger.actions.MainViewModel, primary: () -> Any?, secondary: () -> Any?, composer: Composer, changed: Int) =
    dualActions(vm, primary, secondary, composer, changed, 1, -1316154911)

/** The same two actions side by side (ScreenActionHandler, any other mode). */
fun DualActionPanel(vm: app.ledger.actions.MainViewModel, primary: () -> Any?, secondary: () -> Any?, composer: Composer, changed: Int) =
    dualActions(vm, primary, secondary, composer, changed, 2, 1804021177)

private fun dualActions(vm: app.ledger.actions.MainViewModel, primary: () -> Any?, secondary: () -> Any?, composer: Composer, changed: Int, mode: Int, key: Int) {
    val restart = composer.startRestartGroup(key)
    val buttons: @Composable () -> Unit = {
        val content: @Composable () -> Unit = {
            androidx.compose.material3.Button(onClick = { primary() }) { Text(app.language.Strings.get("Continue")) }
            androidx.compose.material3.TextButton(onClick = { secondary() }) { Text(app.language.Strings.get("Back")) }
        }
        if (mode == 1) Column(Modifier.fillMaxWidth().padding(16.dp)) { content() } else Row(Modifier.fillMaxWidth().padding(16.dp)) { content() }
    }
    uncheckedCast<(Composer, Int) -> Unit>(buttons)(restart, 0)
    restart.endRestartGroup()?.updateScope(uncheckedCast(ScreenActionHandler(vm, primary, secondary, changed, mode)))
}

/** The holding price sheet's save button label (SectionActions case 4): "Save Price", as the holdings dialog names it. */
val etaSlot6: @Composable RowScope.() -> Unit = buttonLabel("Save Price")

/**
 * A plain row (SectionActions case 3 redraws it): [title] over [subtitle] in [modifier]; [amount] travels with the
 * restart lambda.
 */
fun ItemRow(changed: Int, amount: Long, composer: Composer, title: String, subtitle: String, modifier: Modifier?) =
    app.category.restartGroup(composer, 1150467201, app.category.SectionActions(changed, amount, title, subtitle, modifier)) {
        Column(modifier ?: Modifier) {
            Text(title, color = AppTheme.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Text(subtitle, color = AppTheme.textMuted, fontSize = 12.sp)
        }
    }

/**
 * The home (route "home", as ListRouteLambda calls it with its composer): the lazy list [app.ledger.ui.DashboardScreen]
 * builds over the view model's session, month, accounts, records, due items, planned bills, budgets and goals, in a
 * restart group that SectionBlock redraws. The actions open the drawer, all records, the records to review, the
 * budgets, planned and goals tabs, the accounts, a new account, settings, the dates and the notification settings.
 */
fun DashboardScreen(
    vm: app.ledger.actions.MainViewModel, onOpenDrawer: () -> Any?, onOpenRecords: () -> Any?, onOpenPending: () -> Any?,
    onOpenBudgets: () -> Any?, onOpenPlanned: () -> Any?, onOpenGoals: () -> Any?, onOpenAccounts: () -> Any?, onAddAccount: () -> Any?,
    onOpenSettings: () -> Any?, onOpenDates: () -> Any?, onOpenNotifications: () -> Any?, composer: Composer, changed: Int,
) = app.category.restartGroup(composer, 0x5a1d0909, SectionBlock(vm, onOpenDrawer, onOpenRecords, onOpenPending, onOpenBudgets, onOpenPlanned,
    onOpenGoals, onOpenAccounts, onAddAccount, onOpenSettings, onOpenDates, onOpenNotifications, changed)) {
    val a = listOf(onOpenDrawer, onOpenRecords, onOpenPending, onOpenBudgets, onOpenPlanned, onOpenGoals, onOpenAccounts, onAddAccount,
        onOpenSettings, onOpenDates, onOpenNotifications).map { action -> { action(); Unit } }
    DashboardHome(vm, a)
}

@Composable
private fun DashboardHome(vm: app.ledger.actions.MainViewModel, a: List<() -> Unit>) {
    val session = mirror(vm.session) { it }
    val accounts = mirror(vm.accounts) { list -> list.filter { it.deletedAtEpochMs == null } }
    val records = mirror(vm.recentTransactions) { list -> list.filter { it.deletedAtEpochMs == null }.sortedByDescending { it.occurredAtEpochMs } }
    val pending: androidx.compose.runtime.MutableState<List<*>> = mirror(vm.recentTransactions) { list -> list.filter { it.deletedAtEpochMs == null && it.reviewStatus == "PENDING_REVIEW" } }
    val upcoming = mirror(vm.aiInsights) { it }
    val goals = mirror(vm.goals) { list -> list.filter { it.deletedAtEpochMs == null } }
    val budgets by vm.budgets.collectAsState()
    val planned by vm.plannedPayments.collectAsState()
    val categories by vm.categories.collectAsState()
    val month = vm.dashboardCharts.collectAsState().value ?: return
    val currency = session.value.baseCurrency
    val currencies = remember(currency) { mutableStateOf(listOf(app.ledger.model.CurrencyOption(currency))) }
    val state = remember { List(6) { mutableStateOf<Any?>(null) } }
    // The story open in the story card (-1: none); a tap on the strip's circle sets it.
    val storyPosition = remember { androidx.compose.runtime.mutableIntStateOf(-1) }
    val rules = mirror(vm.magicRules) { it }
    val matcher = remember(rules.value) { mutableStateOf(app.finance.PaymentMatcher(rules.value)) }
    // Assets and debts over the live accounts in the base currency, as the accounts screen totals them.
    val converted = accounts.value.map { app.finance.CurrencyRates.convert(it.balanceMinor, it.currency, currency) }
    val assets = converted.filter { it >= 0 }.sum()
    val debts = -converted.filter { it < 0 }.sum()
    val now = System.currentTimeMillis()
    // The money stories: the cash-flow forecast over the ledger as of now and its cards in the chosen voice; the strip
    // reads the forecast's day from its state.
    val allAccounts by vm.accounts.collectAsState()
    val transactions by vm.transactions.collectAsState()
    val reminders by vm.recurringPayments.collectAsState()
    val debtList by vm.debts.collectAsState()
    val allGoals by vm.goals.collectAsState()
    val forecast = remember(allAccounts, transactions, planned, reminders, debtList, allGoals, budgets, categories, currency) {
        app.finance.CashFlowForecaster.buildForecast(allAccounts, transactions, planned, reminders, debtList, allGoals, budgets, categories, currency,
            now, java.time.ZoneId.systemDefault())
    }
    val stories = remember(forecast, session.value.nudgeVoice, session.value.appLanguage) {
        app.finance.ForecastCards.buildForecastCards(forecast, app.settings.IconCache.language(session.value), app.language.Strings::translate).map { it.toStory() }
    }
    val forecastState = remember(forecast) { mutableStateOf(forecast) }
    // Planned bills whose due date has come.
    val waiting = ArrayList(planned.filter { it.deletedAtEpochMs == null && it.nextDueAtEpochMs <= now })
    val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("EEEE, d MMMM", app.language.LanguageManager.currentLocale))
    val content = DashboardScreen(
        stories, waiting, session.value.userName, a[0], today, vm, a[8], session.value.hideBalances, storyPosition, session, forecastState,
        currency, month, app.finance.AccountSummaryMetrics(assets, debts, assets - debts), a[6], state[1], records, pending, a[2], rules,
        matcher, currencies, state[4], state[5], a[10], upcoming, a[9], a[4], a[7], accounts, budgets.filter { it.deletedAtEpochMs == null },
        a[3], goals, a[5], a[1], categories.associateBy { it.id },
    )
    androidx.compose.foundation.lazy.LazyColumn(
        Modifier.fillMaxSize().background(app.theme.backgroundColor()),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 96.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
    ) { content(this) }
    // A tapped recent record (state[4]) opens the records screen's edit sheet; its delete asks through [prompt].
    val prompt = remember { mutableStateOf<app.category.PendingDelete?>(null) }
    (state[4].value as? app.ledger.model.TransactionEntity)?.let { EditSheet(vm, it, uncheckedCast(state[4]), prompt) }
    prompt.value?.let { app.category.content(it, { prompt.value = null }, androidx.compose.runtime.currentComposer, 0) }
    if (storyPosition.intValue >= 0) app.category.renderForecast(stories, storyPosition.intValue, forecast, session.value.hideBalances,
        ActionDispatcher(4, vm, forecast), { storyPosition.intValue = -1 }, androidx.compose.runtime.currentComposer, 0)
}

/** [flow]'s values through [map], as a state the home's sections read and write. */
@Composable
private fun <T, R> mirror(flow: kotlinx.coroutines.flow.StateFlow<T>, map: (T) -> R): androidx.compose.runtime.MutableState<R> {
    val state = remember(flow) { mutableStateOf(map(flow.value)) }
    androidx.compose.runtime.LaunchedEffect(flow) { flow.collect { state.value = map(it) } }
    return state
}
