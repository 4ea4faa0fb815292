package com.raltezo.app

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ledger.actions.MainViewModel
import app.finance.AutoRuleMatch
import app.finance.CurrencyFormatter
import app.ledger.model.AccountEntity
import app.ledger.ui.SaveButtonContent
import app.ledger.ui.SaveTransactionAction
import app.ledger.ui.TransactionFormContent
import app.ledger.ui.SmartPasteSlot
import app.raltezo.ui.LoadRecordsCoroutine
import app.raltezo.ui.NavOptionsAction
import app.raltezo.ui.ScaffoldContent
import app.raltezo.ui.ScreenContent
import app.raltezo.ui.uncheckedCast
import app.voice.ComposeContent
import app.theme.ProvideTheme
import app.theme.colorsForMode
import com.raltezo.app.security.VaultSessionState
import kotlinx.coroutines.launch

/**
 * The root of MainActivity's content: the app's theme around the first commit's root shell (app/voice/ComposeContent.kt,
 * its last kind), which draws the app-lock gate while the vault is locked, the profile setup until onboarding is
 * completed, then [MainShell] with MainActivity's dialogs and the update dialog. The shell reads the route and
 * shopping-list requests from MainActivity itself and consumes them together (MainActivityAction case 10), so the
 * request parameters here are not read.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun RalteZoApp(
    viewModel: MainViewModel,
    pendingRoute: String?,
    onRouteConsumed: () -> Unit,
    openCreateShoppingList: Boolean,
    onCreateShoppingListConsumed: () -> Unit,
    pendingShoppingListId: String?,
    onShoppingListIdConsumed: () -> Unit,
) {
    val session = viewModel.session.collectAsState()
    val activity = LocalContext.current as MainActivity
    ProvideTheme(colorsForMode(session.value.themeMode, isSystemInDarkTheme())) {
        val shell = remember(activity) { ComposeContent(8, activity, session) }
        (rememberComposableLambda(0x5a1d0430, true, shell) as @Composable () -> Unit)()
    }
}

/** The drawer (ScreenContent), the scaffold (ScaffoldContent) and the states the routes share. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MainShell(
    viewModel: MainViewModel,
    session: State<VaultSessionState>,
    pendingRoute: String?,
    openCreateShoppingList: Boolean,
    pendingShoppingListId: String?,
    onRequestsConsumed: () -> Unit,
) {
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val snackbarHostState = remember { SnackbarHostState() }
    val backStackEntry = navController.currentBackStackEntryAsState().value
    val route = backStackEntry?.destination?.route ?: "home"
    // Shared by the routes as AppNavGraph hands them on: the Budgets & Goals tab (drawer, home, dates, budgets),
    // the add-account request (home, accounts), the shopping list to open and its category, and the add
    // requests the floating button counts per route (debts, shopping lists, budgets, dates).
    val budgetTab = rememberSaveable { mutableIntStateOf(0) }
    val addAccountRequest = remember { mutableStateOf<Any?>(false) }
    val openShoppingListId = remember { mutableStateOf<Any?>("") }
    val shoppingCategoryId = remember { mutableStateOf<Any?>(null) }
    val debtsAdds = remember { mutableIntStateOf(0) }
    val shoppingAdds = remember { mutableIntStateOf(0) }
    val budgetsAdds = remember { mutableIntStateOf(0) }
    val datesAdds = remember { mutableIntStateOf(0) }
    val transactionType = remember { mutableStateOf("EXPENSE") }
    val transactionSheetOpen = remember { mutableStateOf(false) }
    val smartPasteOpen = remember { mutableStateOf(false) }
    val onNavigate: (String) -> Unit = remember(navController, drawerState) {
        { target ->
            scope.launch { drawerState.close() }
            navController.navigate(target, uncheckedCast<NavOptionsBuilder.() -> Unit>(NavOptionsAction(1)))
        }
    }
    // The drawer reads these three as states of its own (ScreenContent takes MutableStates).
    val sessionHolder = remember { mutableStateOf(session.value) }
    sessionHolder.value = session.value
    val isLoggedIn = remember { mutableStateOf(false) }
    isLoggedIn.value = !session.value.userId.isNullOrBlank()
    val transactions by viewModel.transactions.collectAsState()
    val pendingCount = remember { mutableStateOf(0) }
    pendingCount.value = transactions.count { it.pendingSync }
    val userName = session.value.userName.trim()

    // The view model's messages (sign-up, saves, imports, sync) show one at a time in the scaffold's snackbar host;
    // a message is cleared once its snackbar is gone.
    val message by viewModel.lastMessage.collectAsState()
    LaunchedEffect(message) {
        val text = message ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(text)
        viewModel.messageState.value = null
    }
    // The NavHost sets its graph when the scaffold lays it out: a route sent at the start is opened once it has.
    if (backStackEntry != null) LaunchedEffect(
        pendingRoute, openCreateShoppingList, pendingShoppingListId,
        block = uncheckedCast(
            LoadRecordsCoroutine(pendingRoute, navController, pendingShoppingListId, openCreateShoppingList,
                onRequestsConsumed, openShoppingListId, shoppingAdds, null),
        ),
    )
    val drawerSheet = ScreenContent(
        route, onNavigate, budgetTab, scope, drawerState, smartPasteOpen,
        userName.take(1).uppercase().ifEmpty { "R" }, userName.ifEmpty { "RalteZo" },
        sessionHolder, isLoggedIn, pendingCount,
    )
    val scaffold = ScaffoldContent(
        snackbarHostState, route in FAB_ROUTES, route, transactionType, transactionSheetOpen,
        debtsAdds, shoppingAdds, budgetsAdds, datesAdds, navController, viewModel, scope, drawerState, onNavigate,
        budgetTab, openShoppingListId, addAccountRequest, shoppingCategoryId,
    )
    ModalNavigationDrawer(
        drawerContent = rememberComposableLambda(-1707941221, true, drawerSheet) as @Composable () -> Unit,
        drawerState = drawerState,
        content = rememberComposableLambda(-913364277, true, scaffold) as @Composable () -> Unit,
    )
    // The drawer's "Smart paste" entry opens the paste sheet.
    if (smartPasteOpen.value) {
        val pastedText = remember { mutableStateOf<Any?>("") }
        ModalBottomSheet(onDismissRequest = { smartPasteOpen.value = false }) {
            SmartPasteSlot(2, pastedText, session, viewModel)(this)
        }
    }
    // The floating button (TabCounter) presets transactionType and opens the add-transaction sheet.
    if (transactionSheetOpen.value) {
        ModalBottomSheet(onDismissRequest = { transactionSheetOpen.value = false }) {
            TransactionSheet(viewModel, session, transactionType) { transactionSheetOpen.value = false }
        }
    }
}

/**
 * The add-transaction sheet's host: the states the first commit's pieces share, laid out in a column: the type pills
 * (TransactionFormContent.kt), the form card (TransactionFormContent2.kt), and a button running SaveTransactionAction
 * (which closes the sheet through [onSaved]) with SaveButtonContent's label.
 */
@Composable
private fun TransactionSheet(viewModel: MainViewModel, session: State<VaultSessionState>, type: MutableState<String>, onSaved: () -> Unit) {
    val accounts by viewModel.accounts.collectAsState()
    val categories by viewModel.categories.collectAsState()
    val accountsState = remember { mutableStateOf(emptyList<AccountEntity>()) }
    accountsState.value = accounts
    val sourceId = remember { mutableStateOf("") }
    val destinationId = remember { mutableStateOf("") }
    val amount = remember { mutableStateOf("") }
    val merchant = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val labels = remember { mutableStateOf("") }
    val categorySearch = remember { mutableStateOf("") }
    val categoryIds = remember { mutableStateOf(emptyList<String>()) }
    val recurring = remember { mutableStateOf(false) }
    val split = remember { mutableStateOf(false) }
    val categorySheet = remember { mutableStateOf(false) }
    val categoryExpanded = remember { mutableStateOf(false) }
    val categoryTree = remember { mutableStateOf(false) }
    val occurredAt = remember { mutableStateOf<Long?>(null) }
    // The two values a type pill's tap clears (TypeSelectAction): the parent category picked and the suggested category.
    val parentCategory = remember { mutableStateOf<String?>(null) }
    val suggestedCategory = remember { mutableStateOf<String?>(null) }
    // The first account stands selected until another is tapped.
    val source = accounts.firstOrNull { it.id == sourceId.value } ?: accounts.firstOrNull()
    val currency = source?.currency ?: session.value.baseCurrency
    val live = categories.filter { it.deletedAtEpochMs == null }
    val kind = if (type.value == "INCOME") "INCOME" else "EXPENSE"
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 28.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        TransactionFormContent(type, parentCategory, suggestedCategory)
        TransactionFormContent(
            merchant, occurredAt, ArrayList(accounts.filter { it.id != source?.id }), categoryIds.value.toSet(), uncheckedCast(live), null,
            accountsState, source?.id.orEmpty(), sourceId, session, type, destinationId.value, destinationId,
            AutoRuleMatch(false), suggestedCategory.value, categoryIds, split, parentCategory, categorySearch, categorySheet,
            categoryExpanded, categoryTree, live.filter { it.kind == kind && it.parentCategoryId == null }, live.associateBy { it.id },
            live.filter { it.parentCategoryId != null }.groupBy { it.parentCategoryId!! }, amount, note, recurring,
        )
        val save = SaveTransactionAction(viewModel, currency, source?.id.orEmpty(), destinationId.value, null, null, onSaved, type,
            amount, categoryIds, merchant, note, labels, recurring, occurredAt)
        val amountMinor = CurrencyFormatter.parseMinorUnitsLocale(amount.value, currency) ?: 0L
        val label = SaveButtonContent(amountMinor, currency, accountsState, destinationId.value, type)
        Button({ save() }, Modifier.fillMaxWidth(), enabled = source != null) { label(this, currentComposer, 0) }
    }
}

/** The routes whose floating button adds something (TabCounter: a record anywhere else it is shown). */
private val FAB_ROUTES = setOf("home", "records", "debts", "budgets", "dates", "shopping_lists")
