/*
 * Draws the budgeting area of the app: a tabbed list of budgets, planned payments and savings
 * goals, plus the dialogs and bottom sheets that create or change them. BudgetScreen collects the
 * view model's flows, works out the current month's figures in the base currency, and shows one of
 * three tabs inside a single LazyColumn. Dialogs and sheets are driven by local flags in
 * BudgetScreen. GoalEditorSheet and AddFundsSheetContent report back through callbacks, and those
 * callbacks call the view model and then clear the flag that opened them. Two private helpers
 * convert between the date picker's UTC-midnight values and local midnight, so the chosen calendar
 * day is kept.
 */
@file:JvmName("BudgetScreensKt")
@file:JvmMultifileClass

package app.ledger.ui

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.finance.AccountTypes
import app.finance.AnalyticsCalculator
import app.finance.CurrencyFormatter
import app.finance.CurrencyRates
import app.language.LanguageManager
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.components.CategoryPickerSheet
import app.ledger.components.FeedbackBanner
import app.ledger.components.ScreenDimens
import app.ledger.components.StatusMessage
import app.ledger.model.AccountEntity
import app.ledger.model.BudgetEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.SavingsGoalEntity
import app.theme.AppColors
import app.voice.type
import app.finance.hidden.format
import app.ledger.actions.insights
import com.raltezo.app.security.VaultSessionState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Hex colour choices offered as swatches in GoalEditorSheet. The editor's default colorHex is the
 * same string as the first entry, so a new goal opens with that swatch marked.
 */
val accentColors = listOf("#059669", "#0284C7", "#D97706", "#14B8A6", "#E11D48", "#8B5CF6")
/**
 * Each pair is an icon key, which is stored on the goal as iconKey, and the chip label shown for
 * it. The editor's default key "savings" is the first pair, so a new goal opens with that chip
 * selected.
 */
val categoryIcons = listOf(
    Pair("savings", "Goal"),
    Pair("home", "Home"),
    Pair("flight", "Travel"),
    Pair("school", "Study"),
    Pair("shopping_bag", "Gear"),
    Pair("directions_transit", "Car"),
    Pair("medical_services", "Health"),
    Pair("gift", "Gift"),
)

/**
 * Bottom sheet for adding money to one goal. It reports the parsed amount, the chosen account and
 * the deduct flag through onAddFunds, and the caller closes the sheet; onFoldUp only dismisses it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddFundsSheetContent(
    item: SavingsGoalEntity,
    accounts: List<AccountEntity>,
    onFoldUp: () -> Unit,
    onAddFunds: (Long, String?, Boolean) -> Unit,
) {
    // Amount still missing towards the target, shown under the name. It is floored at zero, so a
    // goal saved past its target shows nothing left: target 100000 with saved 120000 gives 0, not
    // -20000.
    val remaining = (item.targetAmountMinor - item.savedAmountMinor).coerceAtLeast(0L)
    // Keyed on the goal, so opening the sheet for another goal starts with an empty field.
    var amountText by remember(item) { mutableStateOf("") }
    // The linked account is preselected only while it still exists
    var selectedAccountId by remember(item, accounts) {
        // Keyed on both the goal and the account list, so the preselection is checked again
        // whenever accounts change. A linked id that no longer appears in the list becomes null.
        val linked = item.linkedAccountId
        mutableStateOf<String?>(if (linked != null && accounts.any { it.id == linked }) linked else null)
    }
    // Keyed on the selection, so picking a different account resets the box to checked. With no
    // account selected it starts unchecked, and it stays disabled below.
    var deductFromAccount by remember(selectedAccountId) { mutableStateOf(selectedAccountId != null) }
    // Text that cannot be parsed counts as 0, which keeps the Add button disabled.
    val amountMinor = CurrencyFormatter.parseMinor(amountText, item.currency) ?: 0L

    ModalBottomSheet(
        onDismissRequest = onFoldUp,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppColors.sheetContainer(),
        contentColor = AppColors.onSheetContainer(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(item.name, style = MaterialTheme.typography.titleLarge)
            // The remaining amount is always shown, because hidden is false here whatever the
            // vault's hideBalances setting is.
            Text(
                CurrencyFormatter.format(remaining, item.currency, hidden = false),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            OutlinedTextField(
                value = amountText,
                onValueChange = { amountText = it },
                label = { Text(item.currency) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The chips can only move the selection to another account. Once one is picked,
                // none of these controls sets it back to null.
                accounts.forEach { account ->
                    FilterChip(
                        selected = selectedAccountId == account.id,
                        onClick = { selectedAccountId = account.id },
                        label = { Text(account.name) }
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Disabled until an account is selected, because deducting needs an account to
                // take the money from.
                Checkbox(
                    checked = deductFromAccount,
                    onCheckedChange = { deductFromAccount = it },
                    enabled = selectedAccountId != null
                )
                Text("Deduct from account")
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Spacer(Modifier.weight(1f))
                TextButton(onClick = onFoldUp) { Text("Cancel") }
                // Sends the amount in minor units together with the current account and deduct
                // choices. An account can be passed while deduct is false, which adds to the goal
                // without touching the account.
                Button(
                    onClick = { onAddFunds(amountMinor, selectedAccountId, deductFromAccount) },
                    enabled = amountMinor > 0L
                ) {
                    Text("Add")
                }
            }
        }
    }
}

/**
 * Main budgeting screen. The tab shown comes from dragDropState (clamped to 0–2), and
 * vaultGeneration values 1–3 open a tab together with its create dialog. Everything in the month
 * figures is converted to baseCurrency.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BudgetScreen(
    vm: MainViewModel,
    dragDropState: Int,
    vaultGeneration: Int,
    onSwitchVault: () -> Unit,
    onAddBudget: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    // Feedback shown by FeedbackBanner at the bottom. Only the goal deletion path below sets it.
    var statusMessage by remember { mutableStateOf<StatusMessage?>(null) }

    val budgets by vm.budgets.collectAsState()
    val plannedPayments by vm.plannedPayments.collectAsState()
    val goals by vm.goals.collectAsState()
    val transactions by vm.transactions.collectAsState()
    val categories by vm.categories.collectAsState()
    val allCategories by vm.allCategories.collectAsState()
    val accounts by vm.accounts.collectAsState()
    // Base currency and the hide-balances switch come from the vault session, so changing either
    // one recomposes every figure on the screen.
    val session: VaultSessionState by vm.sessionState.collectAsState()
    val baseCurrency = session.baseCurrency
    val hideBalances = session.hideBalances

    // The day of the year keys the month-window values so they refresh once a day
    val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    // Month start comes from MainViewModel. The window values below are all computed in the
    // device's default time zone.
    val monthStart = remember(dayOfYear) { MainViewModel.currentMonthStart() }
    // Last millisecond of the current month, 23:59:59.999 on its final day. Planned payments are
    // compared against it inclusively.
    val monthEnd = remember(dayOfYear) {
        val cal = Calendar.getInstance()
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        cal.set(Calendar.MILLISECOND, 999)
        cal.timeInMillis
    }
    // Share of the month that has elapsed, counting today. Day 15 of a 30-day month gives 0.5. The
    // budget progress calculation takes it as the pace reference, and the summary bar shows it.
    val monthProgress = remember(dayOfYear) {
        val cal = Calendar.getInstance()
        val day = cal.get(Calendar.DAY_OF_MONTH).toFloat()
        val daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH).toFloat()
        (day / daysInMonth.coerceAtLeast(1f)).coerceIn(0f, 1f)
    }
    // Days after today until the month ends, never below 1. On day 10 of a 31-day month this is
    // 21. On the last day the result 0 is raised to 1, so the daily allowance still divides.
    val daysLeft = remember(dayOfYear) {
        val cal = Calendar.getInstance()
        (cal.getActualMaximum(Calendar.DAY_OF_MONTH) - cal.get(Calendar.DAY_OF_MONTH)).coerceAtLeast(1)
    }

    // Per-budget progress entries. They feed the budget list, the overspent flag and the
    // all-on-track message, and are recomputed only when one of the listed inputs changes.
    val budgetProgress = remember(budgets, transactions, allCategories, baseCurrency, monthStart, monthProgress) {
        AnalyticsCalculator.budgetProgress(budgets, transactions, baseCurrency, monthStart, monthProgress, allCategories)
    }
    // Total monthly limit in base currency. Soft-deleted budgets are skipped, and negative limits
    // count as zero before conversion.
    val budgetTotal = remember(budgets, baseCurrency) {
        val activeBudgets = budgets.filter { it.deletedAtEpochMs == null }
        if (activeBudgets.isEmpty()) {
            0L
        } else {
            // Budgets with no category are overall budgets, while the ones with a category add up
            // to a rollup. With an overall limit of 50000 and category limits of 30000 and 40000,
            // the total is max(50000, 70000) = 70000. Without any overall budget it is just the
            // rollup.
            val globalBudgetMinor = activeBudgets.filter { it.categoryId == null }
                .sumOf { CurrencyRates.convert(it.limitMinor.coerceAtLeast(0L), it.currency, baseCurrency) }
            val categoryRollupBudgetMinor = activeBudgets.filter { it.categoryId != null }
                .sumOf { CurrencyRates.convert(it.limitMinor.coerceAtLeast(0L), it.currency, baseCurrency) }
            // With an overall budget the larger of it and the category rollup counts
            if (globalBudgetMinor > 0L) maxOf(globalBudgetMinor, categoryRollupBudgetMinor) else categoryRollupBudgetMinor
        }
    }
    // Month-to-date spending, as worked out by AnalyticsCalculator from the same inputs the
    // budgets use.
    val spentThisMonth = remember(budgets, transactions, allCategories, baseCurrency, monthStart) {
        AnalyticsCalculator.monthlySpent(budgets, transactions, baseCurrency, monthStart, allCategories)
    }
    // Expected planned expenses for this month in base currency. Only live EXPENSE payments
    // (compared without regard to case) with a positive amount that fall due by month end are
    // counted.
    val plannedExpenses = remember(plannedPayments, baseCurrency, monthStart, monthEnd) {
        var total = 0L
        for (payment in plannedPayments) {
            var due = payment.nextDueAtEpochMs
            val amount = payment.amountMinor
            if (payment.deletedAtEpochMs == null && amount > 0L && payment.txType.equals("EXPENSE", true) && due <= monthEnd) {
                // The converted amount is taken as an absolute value, so a conversion that comes
                // back negative still adds to the total.
                val converted = abs(CurrencyRates.convert(amount, payment.currency, baseCurrency))
                // A payment first due inside this month is counted once for each occurrence. A
                // weekly payment due on day 3 of a 30-day month counts on days 3, 10, 17 and 24,
                // four times.
                if (due >= monthStart) {
                    // Every occurrence up to the month end counts, at most 32 of them
                    var count = 0
                    while (due <= monthEnd && count < 32) {
                        total += converted
                        val next = AnalyticsCalculator.nextDueAt(AnalyticsCalculator.toSchedule(payment), due, payment.cadence)
                        // The loop stops if the schedule does not move forward. Together with the
                        // cap of 32, this keeps the loop finite when the cadence is unknown or
                        // zero.
                        if (next <= due) break
                        due = next
                        count++
                    }
                    continue
                }
                // A payment whose due time is before monthStart is overdue. It is counted once and
                // never walked forward.
                total += converted
            }
        }
        total
    }

    // Signed room left in the budget. Spending 82000 against 70000 gives -12000, the clamped value
    // 0, and the "Over budget" label with 12000.
    val remaining = budgetTotal - spentThisMonth
    val remainingClamped = if (remaining < 0L) 0L else remaining
    // With no budget entries the screen is never flagged as overspent, even though a zero total
    // minus any spending is negative.
    val isOverspent = budgetProgress.isNotEmpty() && remaining < 0L
    // Whole minor units per remaining day, truncated: 30000 left with 7 days left gives 4285.
    val dailyAllowance = remainingClamped / daysLeft.coerceAtLeast(1)
    // all() on an empty list is true, so the isNotEmpty check keeps "All budgets on track" from
    // showing when there are no budgets.
    val allOnTrack = budgetProgress.isNotEmpty() && budgetProgress.all { it.onTrack }

    val allCategoriesById = remember(allCategories) { allCategories.associateBy { it.id } }
    val accountsById = remember(accounts) { accounts.associateBy { it.id } }
    val insights by vm.insights.collectAsState()
    var selectedPlanned by remember { mutableStateOf<PlannedPaymentEntity?>(null) }
    // A getter and setter pair over selectedPlanned, created once, that is handed to each planned
    // card so the card can read and change the selection.
    val selectedPlannedState = remember { variableState({ selectedPlanned }, { selectedPlanned = it }) }
    // A planned card's Delete selects its payment and raises this; the payment's dialog (with Delete) opens.
    val plannedDeleteRequest = remember { mutableStateOf(false) }
    // The flag is read during composition and reset straight away, so each raise copies
    // vm.selectedPayment into selectedPlanned only once. That selection opens the payment's dialog
    // further down.
    if (plannedDeleteRequest.value) {
        plannedDeleteRequest.value = false
        selectedPlanned = vm.selectedPayment.value
    }
    // Created once with the locale active at first composition. Changing language does not rebuild
    // it while this screen stays composed.
    val shortDateFormat = remember { SimpleDateFormat("MMM d", LanguageManager.currentLocale()) }
    // Half-open local range from today's midnight up to tomorrow's midnight, used for the "Today"
    // label. Adding one day rolls over into the next month and year as needed.
    val todayRange = remember(dayOfYear) {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val startOfDay = cal.timeInMillis
        cal.add(Calendar.DAY_OF_MONTH, 1)
        Pair(startOfDay, cal.timeInMillis)
    }

    // Starts from the requested tab, clamped to 0–2. The effect below moves to that tab again
    // whenever the request changes, and tapping a tab changes it locally.
    var selectedTab by remember { mutableIntStateOf(dragDropState.coerceIn(0, 2)) }
    LaunchedEffect(dragDropState) {
        selectedTab = dragDropState.coerceIn(0, 2)
    }

    var showBudgetDialog by remember { mutableStateOf(false) }
    var showPlannedDialog by remember { mutableStateOf(false) }
    var showGoalEditor by remember { mutableStateOf(false) }
    var editingGoal by remember { mutableStateOf<SavingsGoalEntity?>(null) }
    var fundingGoal by remember { mutableStateOf<SavingsGoalEntity?>(null) }
    // The goal cards (LedgerItemCard) take these three as states; each reads and writes the variable above.
    val showGoalEditorState = remember { variableState({ showGoalEditor }, { showGoalEditor = it }) }
    val editingGoalState = remember { variableState({ editingGoal }, { editingGoal = it }) }
    val fundingGoalState = remember { variableState({ fundingGoal }, { fundingGoal = it }) }
    // A goal card's Edit selects its goal (selectGoal) as it opens the editor: the editor opens on it.
    vm.selectedGoal.value?.let { editingGoal = it; vm.selectedGoal.value = null }
    // Either "ACTIVE" or "ALL". The Active chip toggles between the two.
    var goalFilter by remember { mutableStateOf("ACTIVE") }
    // A budget card's Remove (DialogRequestAction payload 3) asks here; the confirm removes the budget (DeletePromptAction).
    val budgetDeleteRequest = remember { mutableStateOf<Any?>(null) }
    // The pending request is passed as the dialog's delete prompt, and dismissing clears it back
    // to null so the dialog closes.
    common.ConfirmDeleteDialog(budgetDeleteRequest.value as app.category.PendingDelete?) { budgetDeleteRequest.value = null }

    // Values 1, 2 and 3 switch to the Budgets, Planned or Goals tab and open that tab's create
    // dialog or a blank goal editor. Any other value returns early and skips onSwitchVault.
    LaunchedEffect(vaultGeneration) {
        when (vaultGeneration) {
            1 -> {
                selectedTab = 0
                showBudgetDialog = true
            }
            2 -> {
                selectedTab = 1
                showPlannedDialog = true
            }
            3 -> {
                selectedTab = 2
                editingGoal = null
                showGoalEditor = true
            }
            else -> return@LaunchedEffect
        }
        // Runs only after one of the three handled values has set its flags.
        onSwitchVault()
    }

    val horizontalPadding = ScreenDimens.horizontalPadding
    // All three tabs share this one LazyColumn, with the tab row always as the first item. The
    // extra bottom padding leaves room below the last entry.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(AppColors.background()),
        contentPadding = PaddingValues(start = horizontalPadding, top = 8.dp, end = horizontalPadding, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(ScreenDimens.itemSpacing),
    ) {
        item {
            TabRow(selectedTabIndex = selectedTab) {
                listOf("Budgets", "Planned", "Goals").forEachIndexed { index, label ->
                    Tab(
                        selected = selectedTab == index,
                        onClick = { selectedTab = index },
                        text = { Text(label) }
                    )
                }
            }
        }
        // Only the items of the selected tab are emitted, so switching tabs swaps the list
        // contents below the tab row.
        when (selectedTab) {
            0 -> {
                item {
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            Text(
                                if (isOverspent) "Over budget" else "Left to spend",
                                style = MaterialTheme.typography.labelMedium
                            )
                            // The figure is positive in both states. When over budget it shows
                            // -remaining, so an overspend of 12000 reads as 12000 in the error
                            // colour.
                            Text(
                                CurrencyFormatter.format(
                                    if (isOverspent) -remaining else remainingClamped,
                                    baseCurrency,
                                    hidden = hideBalances
                                ),
                                style = MaterialTheme.typography.headlineSmall,
                                color = if (isOverspent) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
                            )
                            Text("Spent ${CurrencyFormatter.format(spentThisMonth, baseCurrency, hidden = hideBalances)}")
                            // Shows the daily allowance and daysLeft, which is at least 1 even on
                            // the month's last day.
                            Text("${CurrencyFormatter.format(dailyAllowance, baseCurrency, hidden = hideBalances)} per day · $daysLeft days left")
                            Text("Planned ${CurrencyFormatter.format(plannedExpenses, baseCurrency, hidden = hideBalances)}")
                            // This bar shows how much of the month has passed, not how much of the
                            // budget has been spent.
                            LinearProgressIndicator(
                                progress = { monthProgress },
                                modifier = Modifier.fillMaxWidth()
                            )
                            if (allOnTrack) {
                                Text("All budgets on track", color = MaterialTheme.colorScheme.primary)
                            }
                        }
                    }
                }
                // The create button appears only when there are no budget entries. The "Add
                // budget" button at the end is always shown.
                if (budgetProgress.isEmpty()) {
                    item {
                        OutlinedButton(onClick = onAddBudget, modifier = Modifier.fillMaxWidth()) {
                            Text("Create a budget")
                        }
                    }
                }
                // The first commit's budget list item (CategorySummaryContent): a card whose body is BudgetCard (name, spent
                // of the limit, left or over, the pace pill and Remove, which puts its delete prompt into budgetDeleteRequest).
                items(budgetProgress.size, itemContent = app.raltezo.ui.uncheckedCast(
                    CategorySummaryContent(budgetProgress, allCategoriesById, baseCurrency, false, monthProgress, vm, budgetDeleteRequest)))
                // Opens the budget dialog on this screen, while the empty-state button above calls
                // onAddBudget instead.
                item {
                    Button(onClick = { showBudgetDialog = true }, modifier = Modifier.fillMaxWidth()) {
                        Text("Add budget")
                    }
                }
            }
            1 -> {
                // Every payment in the flow gets a card here, and the label uses its next due
                // time.
                items(plannedPayments) { payment ->
                    val due = payment.nextDueAtEpochMs
                    // "Today" when the due time lies inside today's local range, otherwise a short
                    // month-and-day label.
                    val dueLabel = if (due >= todayRange.first && due < todayRange.second) "Today" else shortDateFormat.format(Date(due))
                    // The first commit's planned payment card: Mark paid, Skip, Catch up, Auto-pay and Delete.
                    Card(modifier = Modifier.fillMaxWidth().clickable { selectedPlanned = payment }) {
                        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            // An account id that does not match any loaded account gives null
                            // here.
                            val account = payment.accountId?.let { accountsById[it] }
                            // The account is passed a second time only when it is soft-deleted
                            // (deletedAtEpochMs set), and null otherwise.
                            val card = PaymentCardContent3(
                                allCategoriesById[payment.categoryId], payment.txType == "INCOME", payment, account,
                                account?.takeIf { it.deletedAtEpochMs != null }, dueLabel, payment.createdAtEpochMs, due,
                                vm, selectedPlannedState, hideBalances, plannedDeleteRequest,
                            )
                            // Content is called with the card as its receiver.
                            with(card) { Content() }
                        }
                    }
                }
                item {
                    Button(onClick = { showPlannedDialog = true }, modifier = Modifier.fillMaxWidth()) {
                        Text("Add planned payment")
                    }
                }
            }
            else -> {
                item {
                    FilterChip(
                        selected = goalFilter == "ACTIVE",
                        onClick = { goalFilter = if (goalFilter == "ACTIVE") "ALL" else "ACTIVE" },
                        label = { Text("Active") }
                    )
                }
                // Active means saved is below target, so a goal that has reached or passed its
                // target is hidden until the chip is switched off.
                val shownGoals = if (goalFilter == "ACTIVE") goals.filter { it.savedAmountMinor < it.targetAmountMinor } else goals
                // The first commit's goal list item (LedgerItemCard): a card (click edits) whose body is
                // GoalProgressCardContent (saved of target, Pause/Resume, Edit, Add money).
                items(shownGoals.size, itemContent = app.raltezo.ui.uncheckedCast(LedgerItemCard(ArrayList(shownGoals), baseCurrency, accountsById,
                    shortDateFormat, editingGoalState, showGoalEditorState, false, vm, showGoalEditorState, fundingGoalState)))
                // Clears editingGoal before opening, so the editor opens as a new goal and not on
                // the last one edited.
                item {
                    Button(
                        onClick = {
                            editingGoal = null
                            showGoalEditor = true
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("New goal")
                    }
                }
            }
        }
    }

    // A confirmation the view model is waiting on. Confirm hands the same object back to
    // confirmPending, while Cancel or dismissing the dialog calls dismissPendingConfirmation.
    val pending = vm.pendingConfirmation.collectAsState().value
    if (pending != null) {
        val pendingAmountText = CurrencyFormatter.format(pending.amountMinor, pending.currency, hidden = hideBalances)
        AlertDialog(
            onDismissRequest = { vm.dismissPendingConfirmation() },
            confirmButton = {
                TextButton(onClick = { vm.confirmPending(pending) }) { Text("Confirm") }
            },
            dismissButton = {
                TextButton(onClick = { vm.dismissPendingConfirmation() }) { Text("Cancel") }
            },
            title = { Text(pending.title) },
            text = { Text(pendingAmountText) },
        )
    }

    // Copied into a local val so it can be smart-cast to non-null inside the dialog lambdas, which
    // a delegated var cannot be.
    val planned = selectedPlanned
    if (planned != null) {
        AlertDialog(
            onDismissRequest = { selectedPlanned = null },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { selectedPlanned = null }) { Text("Close") }
            },
            title = { Text(planned.title) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The amount is always shown here, whatever hideBalances says.
                    Text(CurrencyFormatter.format(planned.amountMinor, planned.currency, hidden = false))
                    // Blank when the payment has no account or its account is not in the loaded
                    // list.
                    Text(accounts.firstOrNull { it.id == planned.accountId }?.name ?: "")
                    // Deletes through the view model and closes the dialog in the same click.
                    TextButton(
                        onClick = {
                            vm.deletePlannedPayment(planned)
                            selectedPlanned = null
                        }
                    ) {
                        Text("Delete", color = MaterialTheme.colorScheme.error)
                    }
                }
            },
        )
    }

    // The dialog's fields are remembered inside this branch, so they are dropped when it closes
    // and start empty the next time it opens.
    if (showBudgetDialog) {
        var budgetName by remember { mutableStateOf("") }
        var budgetAmountText by remember { mutableStateOf("") }
        var budgetScope by remember { mutableStateOf<String?>(null) }
        var showScopePicker by remember { mutableStateOf(false) }
        // Parsed in base currency. Text that cannot be parsed gives 0, which keeps Save disabled.
        val budgetAmountMinor = CurrencyFormatter.parseMinor(budgetAmountText, baseCurrency) ?: 0L
        // Spending that a budget with the chosen scope would count this month
        val previewSpent = remember(transactions, budgetScope, baseCurrency, monthStart, allCategoriesById) {
            // Runs a throwaway budget with the chosen scope (null means all categories), a limit
            // of 1 and zero month progress through the real calculator. The spent figure of its
            // one result is the preview.
            AnalyticsCalculator.budgetProgress(
                listOf(BudgetEntity("preview", budgetScope, "preview", 1L, baseCurrency, "MONTHLY", 0L, 0L, null, true)),
                transactions,
                baseCurrency,
                monthStart,
                0f,
                allCategoriesById.values.toList(),
            ).first().spentMinor
        }
        // Saving passes the trimmed name, the scope, the amount and baseCurrency to addBudget.
        // Only the amount is checked, so the name may be empty.
        AlertDialog(
            onDismissRequest = { showBudgetDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        vm.addBudget(budgetName.trim(), budgetScope, budgetAmountMinor, baseCurrency)
                        showBudgetDialog = false
                    },
                    enabled = budgetAmountMinor > 0L
                ) {
                    Text("Save")
                }
            },
            dismissButton = {
                TextButton(onClick = { showBudgetDialog = false }) { Text("Cancel") }
            },
            title = { Text("New budget") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedTextField(
                        value = budgetName,
                        onValueChange = { budgetName = it },
                        label = { Text("Name") },
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = budgetAmountText,
                        onValueChange = { budgetAmountText = it },
                        label = { Text(baseCurrency) },
                        singleLine = true
                    )
                    OutlinedButton(onClick = { showScopePicker = true }, modifier = Modifier.fillMaxWidth()) {
                        // The button shows the chosen category's name, or the translated overall
                        // label when no scope is chosen or the id is not found.
                        Text(budgetScope?.let { allCategoriesById[it]?.name } ?: Strings.translate("All Categories (Overall)"))
                    }
                    Text(
                        "Spent this month: ${CurrencyFormatter.format(previewSpent, baseCurrency, hidden = false)}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            },
        )
        // Single-choice picker over expense categories. Its none option sets the scope back to
        // overall (null).
        if (showScopePicker) {
            CategoryPickerSheet(
                title = Strings.translate("Select Budget Scope"),
                categories = categories,
                type = "EXPENSE",
                selectedIds = listOfNotNull(budgetScope).toSet(),
                multiSelect = false,
                noneLabel = Strings.translate("All Categories (Overall)"),
                noneSelected = budgetScope == null,
                onNoneSelected = { budgetScope = null },
                onSelect = { budgetScope = it },
                onDismiss = { showScopePicker = false },
            )
        }
    }

    // As with the budget dialog, every field lives only while this dialog is open.
    if (showPlannedDialog) {
        var plannedTitle by remember { mutableStateOf("") }
        var plannedAmountText by remember { mutableStateOf("") }
        // Type, cadence and schedule mode are read-only here, so every payment made through this
        // dialog is a monthly CYCLE expense.
        val plannedType by remember { mutableStateOf("EXPENSE") }
        val plannedCadence by remember { mutableStateOf("MONTHLY") }
        val scheduleMode by remember { mutableStateOf("CYCLE") }
        // Null until a date is picked. Null is what is passed to addPlannedPayment when no date is
        // chosen.
        var firstDueEpochMs by remember { mutableStateOf<Long?>(null) }
        var showDuePicker by remember { mutableStateOf(false) }
        var autoPost by remember { mutableStateOf(false) }
        var showCategoryPicker by remember { mutableStateOf(false) }
        // Defaults to the first account that is not a liability
        var sourceAccountId by remember(accounts) {
            mutableStateOf(
                accounts.firstOrNull { !AccountTypes.isLiability(it.type) }?.id
                    ?: accounts.firstOrNull()?.id
            )
        }
        // Categories of the planned type plus any named "General" (case ignored). If none match,
        // every category is kept.
        val typeCategories = remember(categories, plannedType) {
            val matching = categories.filter { it.type == plannedType || it.name.equals("General", true) }
            if (matching.isEmpty()) categories else matching
        }
        // Default order: "Housing & Bills" for expenses, then the first category of the planned
        // type, then the first category in the list, else null.
        var plannedCategoryId by remember(plannedType, typeCategories) {
            mutableStateOf(
                typeCategories.firstOrNull { it.name.equals("Housing & Bills", true) && plannedType == "EXPENSE" }?.id
                    ?: typeCategories.firstOrNull { it.type == plannedType }?.id
                    ?: typeCategories.firstOrNull()?.id
            )
        }
        // Save needs this to be above zero and a title that is not blank.
        val plannedAmountMinor = CurrencyFormatter.parseMinor(plannedAmountText, baseCurrency) ?: 0L
        AlertDialog(
            onDismissRequest = { showPlannedDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        vm.addPlannedPayment(
                            plannedTitle.trim(),
                            plannedAmountMinor,
                            baseCurrency,
                            plannedType,
                            plannedCadence,
                            scheduleMode,
                            firstDueEpochMs,
                            sourceAccountId,
                            plannedCategoryId,
                            autoPost,
                        )
                        showPlannedDialog = false
                    },
                    enabled = plannedAmountMinor > 0L && plannedTitle.isNotBlank()
                ) {
                    Text("Save")
                }
            },
            dismissButton = {
                TextButton(onClick = { showPlannedDialog = false }) { Text("Cancel") }
            },
            title = { Text("New planned payment") },
            text = {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    OutlinedTextField(
                        value = plannedTitle,
                        onValueChange = { plannedTitle = it },
                        label = { Text("Title") },
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = plannedAmountText,
                        onValueChange = { plannedAmountText = it },
                        label = { Text(baseCurrency) },
                        singleLine = true
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        accounts.forEach { account ->
                            FilterChip(
                                selected = sourceAccountId == account.id,
                                onClick = { sourceAccountId = account.id },
                                label = { Text(account.name) }
                            )
                        }
                    }
                    // The label looks the id up in the full category list, and falls back to
                    // "Category" when there is no match.
                    OutlinedButton(onClick = { showCategoryPicker = true }, modifier = Modifier.fillMaxWidth()) {
                        Text(categories.firstOrNull { it.id == plannedCategoryId }?.name ?: "Category")
                    }
                    OutlinedButton(onClick = { showDuePicker = true }, modifier = Modifier.fillMaxWidth()) {
                        Text(firstDueEpochMs?.let { shortDateFormat.format(Date(it)) } ?: "Due date")
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = autoPost, onCheckedChange = { autoPost = it })
                        Text("Post automatically")
                    }
                }
                if (showDuePicker) {
                    // The picker opens on the stored day, converted to the UTC midnight it
                    // expects.
                    val dueState = rememberDatePickerState(initialSelectedDateMillis = firstDueEpochMs?.let { localMidnightToUtcDate(it) })
                    // OK stores the picker's selection as local midnight of that day, or null if nothing is selected.
                    // Dismissing keeps the previous date.
                    DatePickerDialog(
                        onDismissRequest = { showDuePicker = false },
                        confirmButton = {
                            TextButton(
                                onClick = {
                                    firstDueEpochMs = dueState.selectedDateMillis?.let { utcDateToLocalMidnight(it) }
                                    showDuePicker = false
                                }
                            ) {
                                Text("OK")
                            }
                        },
                    ) {
                        DatePicker(state = dueState)
                    }
                }
            },
        )
        // The picker filters the full category list by the planned type. It is not limited to
        // typeCategories.
        if (showCategoryPicker) {
            CategoryPickerSheet(
                title = Strings.translate("Select Category"),
                categories = categories,
                type = plannedType,
                selectedIds = listOfNotNull(plannedCategoryId).toSet(),
                multiSelect = false,
                onSelect = { plannedCategoryId = it },
                onDismiss = { showCategoryPicker = false },
            )
        }
    }

    // The editor is a new-goal form when editingGoal is null and an edit form otherwise. Save,
    // Delete and dismiss all clear both flags.
    if (showGoalEditor) {
        // The save callback reads editingGoal again. The goal's own currency wins over
        // baseCurrency, so editing never changes a goal's currency.
        val goal = editingGoal
        GoalEditorSheet(
            goal = goal,
            currency = goal?.currency ?: baseCurrency,
            accounts = accounts,
            onDismiss = {
                showGoalEditor = false
                editingGoal = null
            },
            onSave = { name, targetMinor, savedMinor, iconKey, colorHex, accountId, deadline ->
                vm.saveGoal(editingGoal, name, targetMinor, savedMinor, editingGoal?.currency ?: baseCurrency, iconKey, colorHex, accountId, deadline)
                showGoalEditor = false
                editingGoal = null
            },
            onDelete = { deleted ->
                statusMessage = vm.deleteGoal(deleted)
                showGoalEditor = false
                editingGoal = null
            },
        )
    }

    // Local copy for smart-casting. The sheet is open exactly while fundingGoal is set, and adding
    // funds or dismissing clears it.
    val goalToFund = fundingGoal
    if (goalToFund != null) {
        AddFundsSheetContent(
            item = goalToFund,
            accounts = accounts,
            onFoldUp = { fundingGoal = null },
            onAddFunds = { amountMinor, accountId, deduct ->
                vm.addGoalFunds(goalToFund, amountMinor, accountId, deduct)
                fundingGoal = null
            },
        )
    }

    // Shown last, so it is drawn over the list. Its dismiss clears the message.
    FeedbackBanner(statusMessage, onDismiss = { statusMessage = null })
}

/**
 * Bottom sheet that creates a goal (goal null) or edits one. It parses amounts in the given
 * currency and hands the values to onSave. Delete is offered only when editing, and passes the
 * original goal to onDelete.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GoalEditorSheet(
    goal: SavingsGoalEntity?,
    currency: String,
    accounts: List<AccountEntity>,
    onDismiss: () -> Unit,
    onSave: (String, Long, Long, String, String, String?, Long?) -> Unit,
    onDelete: (SavingsGoalEntity) -> Unit,
) {
    // Fields below are keyed on the goal, so opening the sheet for another goal reloads them.
    val isEditing = goal != null
    var nameText by remember(goal) { mutableStateOf(goal?.name ?: "") }
    // An existing target and saved amount are shown in input form. A zero amount, or a new goal,
    // shows an empty field instead of "0.00".
    var targetText by remember(goal) { mutableStateOf(formatAmountInput(goal?.targetAmountMinor ?: 0L, currency)) }
    var savedText by remember(goal) { mutableStateOf(formatAmountInput(goal?.savedAmountMinor ?: 0L, currency)) }
    var iconKey by remember(goal) { mutableStateOf(goal?.iconKey ?: "savings") }
    var colorHex by remember(goal) { mutableStateOf(goal?.colorHex ?: "#059669") }
    // The linked account is kept only while it still exists
    var linkedAccountId by remember(goal, accounts) {
        val linked = goal?.linkedAccountId
        mutableStateOf<String?>(if (linked != null && accounts.any { it.id == linked }) linked else null)
    }
    // "KEEP" means a deadline will be saved. It starts as "KEEP" only if the goal already has a
    // deadline.
    var deadlineMode by remember(goal) { mutableStateOf(if (goal?.deadlineEpochMs != null) "KEEP" else "NONE") }
    // A newly picked date. While it is null, the goal's stored deadline is still used.
    var pickedDeadline by remember(goal) { mutableStateOf<Long?>(null) }
    var showDatePicker by remember { mutableStateOf(false) }
    // Amounts that cannot be parsed count as 0. A target of 0 keeps Save disabled, and a saved
    // amount of 0 is allowed.
    val targetMinor = CurrencyFormatter.parseMinor(targetText, currency) ?: 0L
    val savedMinor = CurrencyFormatter.parseMinor(savedText, currency) ?: 0L
    val dateFormat = remember { SimpleDateFormat("MMM d, yyyy", LanguageManager.currentLocale()) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppColors.sheetContainer(),
        contentColor = AppColors.onSheetContainer(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(if (isEditing) "Edit goal" else "New goal", style = MaterialTheme.typography.titleLarge)
            OutlinedTextField(
                value = nameText,
                onValueChange = { nameText = it },
                label = { Text("Name") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = targetText,
                onValueChange = { targetText = it },
                label = { Text("Target ($currency)") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = savedText,
                onValueChange = { savedText = it },
                label = { Text("Saved ($currency)") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(
                    selected = deadlineMode == "NONE",
                    onClick = { deadlineMode = "NONE" },
                    label = { Text("No deadline") }
                )
                // Tapping the deadline chip opens the picker. It does not switch the mode, which
                // changes only when a date is confirmed.
                FilterChip(
                    selected = deadlineMode == "KEEP",
                    onClick = { showDatePicker = true },
                    label = {
                        Text((pickedDeadline ?: goal?.deadlineEpochMs)?.let { dateFormat.format(Date(it)) } ?: "Deadline")
                    }
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                categoryIcons.forEach { (key, label) ->
                    FilterChip(
                        selected = iconKey == key,
                        onClick = { iconKey = key },
                        label = { Text(label) }
                    )
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Swatches are parsed from the hex strings. The selected one gets a 2dp outline,
                // the rest none.
                accentColors.forEach { hex ->
                    Box(
                        modifier = Modifier
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(Color(AndroidColor.parseColor(hex)))
                            .border(if (colorHex == hex) 2.dp else 0.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
                            .clickable { colorHex = hex }
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // "No account" sets the link to null. Any other chip links that account.
                FilterChip(
                    selected = linkedAccountId == null,
                    onClick = { linkedAccountId = null },
                    label = { Text("No account") }
                )
                accounts.forEach { account ->
                    FilterChip(
                        selected = linkedAccountId == account.id,
                        onClick = { linkedAccountId = account.id },
                        label = { Text(account.name) }
                    )
                }
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Shown only when editing an existing goal.
                if (goal != null) {
                    TextButton(onClick = { onDelete(goal) }) {
                        Text("Delete", color = MaterialTheme.colorScheme.error)
                    }
                }
                Spacer(Modifier.weight(1f))
                TextButton(onClick = onDismiss) { Text("Cancel") }
                // The deadline is null in NONE mode. Otherwise the picked date wins over the
                // stored one. The name is trimmed, but Save needs it non-blank, so it is never
                // empty.
                Button(
                    onClick = {
                        val deadline = if (deadlineMode == "NONE") null else pickedDeadline ?: goal?.deadlineEpochMs
                        onSave(nameText.trim(), targetMinor, savedMinor, iconKey, colorHex, linkedAccountId, deadline)
                    },
                    enabled = nameText.isNotBlank() && targetMinor > 0L
                ) {
                    Text("Save")
                }
            }
        }
    }

    if (showDatePicker) {
        // The picker opens on the picked or stored deadline, moved to the UTC midnight the picker
        // expects.
        val pickerState = rememberDatePickerState(initialSelectedDateMillis = (pickedDeadline ?: goal?.deadlineEpochMs)?.let { localMidnightToUtcDate(it) })
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        val picked = pickerState.selectedDateMillis
                        if (picked != null) {
                            // Confirming a date also sets KEEP mode. Pressing OK with nothing
                            // selected leaves both the date and the mode as they were.
                            pickedDeadline = utcDateToLocalMidnight(picked)
                            deadlineMode = "KEEP"
                        }
                        showDatePicker = false
                    }
                ) {
                    Text("OK")
                }
            },
        ) {
            DatePicker(state = pickerState)
        }
    }
}

/**
 * Turns minor units back into editable text: amounts of zero or less become "", yen (case ignored)
 * is shown as a whole number, and every other currency gets two decimals.
 */
fun formatAmountInput(amountMinor: Long, currency: String): String {
    if (amountMinor <= 0L) {
        return ""
    }
    val divisor = if (currency.equals("JPY", true)) 1.0 else 100.0
    // Yen has no minor unit
    if (currency.equals("JPY", true)) {
        return amountMinor.toString()
    }
    // The US locale fixes the decimal point as ".", so 12345 becomes "123.45" whatever the device
    // locale is.
    return String.format(Locale.US, "%.2f", amountMinor / divisor)
}

/** Local midnight of the calendar day that a date picker's UTC-midnight value names. */
private fun utcDateToLocalMidnight(utcMillis: Long): Long {
    // The picker stores the chosen day as UTC midnight. Its year, month and day are read in UTC
    // and then rebuilt in the default zone, so west of UTC the stored day does not slip back by
    // one.
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    utc.timeInMillis = utcMillis
    val local = Calendar.getInstance()
    // clear() resets the time fields to zero, so the rebuilt value is exactly midnight with no
    // leftover time from the current moment.
    local.clear()
    local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    return local.timeInMillis
}

/** UTC midnight of the local calendar day of localMillis, as a date picker expects. */
private fun localMidnightToUtcDate(localMillis: Long): Long {
    // The calendar day is read in the default zone and rebuilt as UTC midnight. Reverses
    // utcDateToLocalMidnight, so the picker opens on the same day that was saved.
    val local = Calendar.getInstance()
    local.timeInMillis = localMillis
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    // Cleared before setting so hour, minute, second and millisecond are all zero in UTC.
    utc.clear()
    utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    return utc.timeInMillis
}
