/*
 * Renders the accounts screen: a scrolling list with asset, liability and net totals, plus a
 * bottom sheet for one selected account and the dialogs opened from it. Accounts, transactions and
 * session settings come from MainViewModel flows, and every edit goes back through a MainViewModel
 * call. Local state decides what shows: selectedAccountId opens the detail sheet, and each
 * nullable pending account opens its dialog. The sheet's callbacks only set those pending values,
 * so the sheet stays open under a dialog until a confirmed delete clears both. The detail sheet's
 * balance trend is rebuilt by walking transactions backward from the current balance.
 */
package app.ledger.ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ledger.model.AccountEntity
import app.finance.AccountSummaryMetrics
import app.finance.AccountTypes
import app.finance.BalancePoint
import app.finance.BalanceTrend
import app.finance.CurrencyRates
import app.finance.MoneyFormat
import app.finance.ReportBuilder
import app.language.LanguageManager
import app.ledger.actions.MainViewModel
import app.ledger.actions.accountsFlow
import app.ledger.actions.transactionCountFlow
import app.budget.changeMinor
import app.ledger.model.AccountDeletionImpact
import app.notifications.NotificationAccess
import app.theme.backgroundColor
import app.theme.mutedTextColor
import app.theme.onSurfaceColor
import app.theme.surfaceColor
import app.ui.common.ConfirmPrompt
import app.ui.common.DialogConfirmButton
import app.ui.common.DialogDismissButton
import app.ui.common.Dimens
import app.ui.common.rememberFilePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToLong

/** Account types grouped under a display heading. */
private val accountGroups = listOf(
    "Cash and bank" to setOf("CASH", "CHECKING", "DEBIT_CARD", "OVERDRAFT", "CARD", "SHARED"),
    "Savings, investments and insurance" to setOf("SAVINGS", "INVESTMENT", "INSURANCE"),
    "Cards and loans" to setOf("CREDIT_CARD", "LOAN"),
)

/**
 * Sets up all screen state, shows the list, and then shows whichever sheets and dialogs the local
 * state asks for. The accountsListItems builder and the detail sheet never change state
 * themselves; they call the lambdas given here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AccountsContent(
    vm: MainViewModel,
    hasRecords: Boolean,
    onImportTransactions: (() -> Unit)?,
    onAddAccount: (() -> Unit)?,
    onOpenSettings: () -> Unit,
) {
    val context = LocalContext.current
    val accounts by vm.accountsFlow.collectAsState()
    val transactions by vm.transactionCountFlow.collectAsState()
    val session by vm.sessionState.collectAsState()
    val hideBalances = session.hideBalances
    val baseCurrency = session.baseCurrency
    val lifecycleOwner = LocalLifecycleOwner.current
    // Asks the package manager for services in this app's own package that handle the notification
    // listener action. The answer is worked out once per context and is true when at least one
    // service matches.
    val notificationAccessEnabled = remember(context) {
        val listener = Intent("android.service.notification.NotificationListenerService").setPackage(context.packageName)
        context.packageManager.queryIntentServices(listener, 0).isNotEmpty()
    }
    // Starts from the current permission state. The lifecycle observer below refreshes it, since
    // the user grants this permission in system settings outside the app.
    var listenerGranted by remember { mutableStateOf(NotificationAccess.isEnabled(context)) }
    val payAndTrackEnabled = session.payAndTrackEnabled
    // Re-read the listener permission whenever the screen comes back to the foreground.
    DisposableEffect(lifecycleOwner, payAndTrackEnabled) {
        // Reacts only to ON_RESUME, so the value is read again each time the screen comes back to
        // the foreground.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) listenerGranted = NotificationAccess.isEnabled(context)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // When lifecycleOwner or payAndTrackEnabled changes, the old observer is removed before a
        // new one is added. This keeps at most one observer attached.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Counts transactions that have either notification fingerprint or a non-blank paymentAppName.
    // For example, fingerprints GPAY_AUTO, none and BANK_SYNC, with no app names, give 2. The
    // count is passed to the list as pendingCount.
    val paymentCandidateCount = remember(transactions) {
        transactions.count { it.notificationFingerprint == "GPAY_AUTO" || it.notificationFingerprint == "BANK_SYNC" || !it.paymentAppName.isBlank() }
    }
    var showAddAccount by remember { mutableStateOf(false) }
    var selectedAccountId by remember { mutableStateOf<String?>(null) }
    // Each of the four pending values holds the account its dialog acts on. Setting it to null
    // closes that dialog.
    var pendingDelete by remember { mutableStateOf<AccountEntity?>(null) }
    var pendingPayment by remember { mutableStateOf<AccountEntity?>(null) }
    var pendingEdit by remember { mutableStateOf<AccountEntity?>(null) }
    var pendingLimitEdit by remember { mutableStateOf<AccountEntity?>(null) }
    var showCreateDialog by remember { mutableStateOf(false) }
    var showConfirmPrompt by remember { mutableStateOf(false) }
    val accountListState by vm.accountListStateFlow.collectAsState()
    // Keyed on hasRecords, so it runs on first composition and again only when the flag changes. A
    // flag that stays true does not reopen the add sheet after the user dismisses it.
    LaunchedEffect(hasRecords) {
        if (hasRecords) {
            showAddAccount = true
            onImportTransactions?.invoke()
        }
    }
    // Sums only accounts that are not deleted, each converted to the base currency. A non-negative
    // balance adds to assets and a negative one adds its absolute value to liabilities. For
    // example, +500.00 and −200.00 in the base currency give assets 50000, liabilities 20000 and
    // net 30000 minor units.
    val totals = remember(accounts, baseCurrency) {
        var assets = 0L
        var liabilities = 0L
        accounts.filter { it.deletedAtEpochMs == null }.forEach { account ->
            val converted = CurrencyRates.convert(account.balanceMinor, account.currency, baseCurrency)
            if (converted >= 0) assets += converted else liabilities += abs(converted)
        }
        AccountSummaryMetrics(assets, liabilities, assets - liabilities)
    }
    // Excludes credit-like types and deleted accounts. This list supplies the funding choices in
    // the payment dialog and the paymentSources in the detail sheet.
    val visibleAccounts = remember(accounts) { accounts.filterNot { AccountTypes.isCreditLike(it.accountType) || it.deletedAtEpochMs != null } }
    // The locale is read once, when the formatter is first remembered, and is not re-read on later
    // recompositions.
    val dateFormatter = remember { SimpleDateFormat("MMM d, h:mm a", LanguageManager.currentLocale()) }
    // Sends the picked file to importFromFile and sends picker failures to reportImportError.
    val pickFile = rememberFilePicker({ vm.importFromFile(it) }, { vm.reportImportError(it) })
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(backgroundColor()),
        contentPadding = PaddingValues(start = Dimens.ScreenPadding, top = 8.dp, end = Dimens.ScreenPadding, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.SectionSpacing),
    ) {
        accountsListItems(
            baseCurrency = baseCurrency,
            onAddAccount = onAddAccount,
            accounts = accounts,
            onShowAddAccount = { showAddAccount = true },
            totals = totals,
            hideBalances = hideBalances,
            onSelectAccount = { selectedAccountId = it },
            pendingCount = paymentCandidateCount,
            listenerGranted = listenerGranted,
            session = session,
            vm = vm,
            notificationAccessEnabled = notificationAccessEnabled,
            context = context,
            onShowConfirmPrompt = { showConfirmPrompt = true },
            onShowCreateDialog = { showCreateDialog = true },
            accountListState = accountListState,
            onPickFile = pickFile,
        )
    }
    // Looks up the account again from the latest accounts list on every recomposition. If the id
    // is no longer in the list, the sheet disappears without any extra code.
    val selectedAccount = accounts.firstOrNull { it.id == selectedAccountId }
    if (selectedAccount != null) {
        val balance = selectedAccount.balanceMinor
        val accountId = selectedAccount.id
        val accountType = AccountTypes.normalize(selectedAccount.accountType)
        val hasCreditLimit = AccountTypes.hasCreditLimit(accountType)
        // A negative balance counts as debt even when the account type is not credit-like.
        val isDebt = AccountTypes.isCreditLike(accountType) || balance < 0L
        // Recomputed only when the selected account or the transaction list changes. The value of
        // now is therefore fixed until one of them changes.
        val trend = remember(selectedAccount, transactions) {
            val now = System.currentTimeMillis()
            val related = transactions.filter { it.deletedAtEpochMs == null && (it.accountId == accountId || it.toAccountId == accountId) }
            // The candidate window opens 30 days before now; the clamp to 7–90 leaves 30 as it is.
            // ReportBuilder.rangeStart picks the actual start from that candidate, the related
            // transactions and the account.
            val start = ReportBuilder.rangeStart(now - 30.coerceIn(7, 90) * 86_400_000L, now, related, listOf(selectedAccount))
            val span = now - start
            // One point per whole day in the span plus one, clamped to 2–8. A 30-day span gives
            // 31, clamped to 8. A span under one day gives 1, raised to 2.
            val pointCount = ((span / 86_400_000L).toInt() + 1).coerceIn(2, 8)
            val stepSpan = if (span < 86_400_000L) 86_400_000L else span
            val labelFormat = SimpleDateFormat("MMM d", Locale.US)
            // Times are spread evenly from start, and the last one is pinned to now. With start −
            // now equal to 7 days and 8 points, index i lands i days after start.
            val times = (0 until pointCount).map { index ->
                val lastIndex = pointCount - 1
                if (index == lastIndex) now else (stepSpan.toDouble() * index / lastIndex.coerceAtLeast(1)).roundToLong() + start
            }
            // Rebuilds each point's balance backward from the current balance. It sums the effect
            // of transactions after that time and subtracts the sum. For example, with a balance
            // of 10000 and one income of 3000 after time t, the point at t shows 7000.
            val points = times.map { time ->
                var delta = 0L
                // The filter is strictly after time and at or before now. The point at now
                // therefore has no delta and equals the current balance.
                for (tx in related.asSequence().filter { it.occurredAtEpochMs > time && it.occurredAtEpochMs <= now }) {
                    // Amounts are taken as absolute values in the account's own currency. The sign
                    // comes only from the kind and direction below.
                    val amount = abs(CurrencyRates.convert(tx.amountMinor, tx.currency, selectedAccount.currency))
                    delta += when {
                        tx.accountId == accountId && tx.kind == "INCOME" -> amount
                        tx.accountId == accountId && (tx.kind == "EXPENSE" || tx.kind == "TRANSFER") -> -amount
                        // A transfer into this account adds. A transfer out of it was already
                        // matched above as money leaving.
                        tx.kind == "TRANSFER" && tx.toAccountId == accountId -> amount
                        else -> 0L
                    }
                }
                BalancePoint(time, balance - delta, labelFormat.format(Date(time)))
            }
            val startBalance = points.firstOrNull()?.balanceMinor ?: balance
            val endBalance = points.lastOrNull()?.balanceMinor ?: balance
            val minBalance = points.minOfOrNull { it.balanceMinor } ?: balance
            val maxBalance = points.maxOfOrNull { it.balanceMinor } ?: balance
            val change = endBalance - startBalance
            // Measured against the absolute start balance, so a debt that shrinks reads as a rise.
            // A start of −5000 and an end of −4000 give a change of 1000 and 20%. A start of zero
            // gives 0%.
            val changePercent = if (startBalance != 0L) (change.toDouble() / abs(startBalance) * 100.0).toFloat() else 0f
            BalanceTrend(points, startBalance, endBalance, minBalance, maxBalance, change, changePercent)
        }
        // Takes the first 15 matching transactions in the order the flow emits them.
        val recentTransactions = remember(transactions, accountId) {
            transactions.filter { it.deletedAtEpochMs == null && (it.accountId == accountId || it.toAccountId == accountId) }.take(15)
        }
        // A change of zero counts as up.
        val trendUp = trend.changeMinor >= 0L
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Dismissing the sheet clears the selection. The pending dialogs stay as they are.
        ModalBottomSheet(
            onDismissRequest = { selectedAccountId = null },
            sheetState = sheetState,
            containerColor = surfaceColor(),
            contentColor = onSurfaceColor(),
        ) {
            // The edit, limit, pay and delete callbacks only set a pending account. The matching
            // dialog then composes over this sheet.
            AccountDetailSheetContent(
                account = selectedAccount,
                vm = vm,
                recentTransactions = recentTransactions,
                accountType = accountType,
                isDebt = isDebt,
                hideBalances = hideBalances,
                hasCreditLimit = hasCreditLimit,
                trend = trend,
                trendUp = trendUp,
                paymentSources = visibleAccounts,
                onEdit = { pendingEdit = it },
                onEditLimit = { pendingLimitEdit = it },
                onPay = { pendingPayment = it },
                onDelete = { pendingDelete = it },
                dateFormatter = dateFormatter,
            )
        }
    }
    pendingEdit?.let { account ->
        EditAccountSheet(account, baseCurrency, onDismiss = { pendingEdit = null }, onSave = { edited -> vm.updateAccount(account, edited); pendingEdit = null })
    }
    pendingDelete?.let { account ->
        val transferTargets = accounts.filterTo(ArrayList()) { it.id != account.id && it.deletedAtEpochMs == null }
        DeleteAccountDialog(
            vm,
            account,
            transferTargets,
            hideBalances,
            onDismiss = { pendingDelete = null },
            onConfirm = { targetId ->
                vm.deleteAccount(account, targetId)
                selectedAccountId = null
                pendingDelete = null
            },
        )
    }
    pendingPayment?.let { account ->
        val accountCurrency = account.currency
        val accountId = account.id
        // Defaults to the first eligible source, or an empty id when there is none. It resets when
        // the account or the list of sources changes.
        var sourceAccountId by remember(accountId, visibleAccounts) { mutableStateOf(visibleAccounts.firstOrNull()?.id ?: "") }
        val outstanding = abs(account.balanceMinor)
        // An id that matches no source, including the empty default, falls back to the account's
        // own currency.
        val sourceCurrency = visibleAccounts.firstOrNull { it.id == sourceAccountId }?.currency ?: accountCurrency
        // Prefills the outstanding balance converted into the source currency. JPY has no
        // decimals. For example, 12345 minor units owed, with a source in the same currency, gives
        // "123.45". Because sourceCurrency is a key, choosing a source with another currency
        // overwrites what was typed.
        var amountText by remember(accountId, sourceCurrency) {
            val decimals = if (sourceCurrency == "JPY") 0 else 2
            val divisor = if (decimals == 0) 1.0 else 100.0
            val converted = CurrencyRates.convert(outstanding, accountCurrency, sourceCurrency)
            mutableStateOf(if (decimals == 0) converted.toString() else String.format(Locale.US, "%.2f", converted / divisor))
        }
        // Text that cannot be parsed becomes 0, which keeps the confirm button disabled.
        val amountMinor = MoneyFormat.parseMinor(amountText, sourceCurrency) ?: 0L
        AlertDialog(
            onDismissRequest = { pendingPayment = null },
            confirmButton = {
                DialogConfirmButton(enabled = amountMinor > 0L) {
                    // The amount is in the source account's currency, in minor units.
                    vm.payOffAccount(account, sourceAccountId, amountMinor)
                    pendingPayment = null
                }
            },
            dismissButton = { DialogDismissButton { pendingPayment = null } },
            title = { Text(account.name) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(value = amountText, onValueChange = { amountText = it }, singleLine = true, suffix = { Text(sourceCurrency) })
                    // Reuses SectionHeader as a radio row, with the currency shown in the second
                    // line.
                    visibleAccounts.forEach { source ->
                        SectionHeader(source.id == sourceAccountId, source.name, source.currency) { sourceAccountId = source.id }
                    }
                }
            },
        )
    }
    if (pendingLimitEdit != null) {
        val account = pendingLimitEdit!!
        val currency = account.currency
        val noDecimals = currency.equals("JPY", ignoreCase = true)
        // Keyed on account.id, so reopening for the same account keeps what was typed. A stored
        // limit of 250000 is shown as "2500.00", and a limit of zero or below is shown as empty.
        var limitText by remember(account.id) {
            val limit = account.creditLimitMinor
            mutableStateOf(
                if (limit > 0L) {
                    if (noDecimals) limit.toString() else String.format(Locale.US, "%.2f", limit / 100.0)
                } else ""
            )
        }
        // A blank field means a limit of 0L. Text that cannot be parsed gives null, which disables
        // confirm.
        val parsedLimit: Long? = if (limitText.isBlank()) 0L else MoneyFormat.parseMinor(limitText, currency)
        AlertDialog(
            onDismissRequest = { pendingLimitEdit = null },
            confirmButton = {
                DialogConfirmButton(enabled = parsedLimit != null) {
                    // Confirm is enabled only when parsedLimit is non-null, so the update always
                    // gets a parsed value. The dialog closes either way.
                    parsedLimit?.let { vm.updateCreditLimit(account, it) }
                    pendingLimitEdit = null
                }
            },
            dismissButton = { DialogDismissButton { pendingLimitEdit = null } },
            title = { Text(account.name) },
            text = {
                OutlinedTextField(
                    value = limitText,
                    onValueChange = { limitText = it },
                    singleLine = true,
                    suffix = { Text(account.currency) },
                    keyboardOptions = KeyboardOptions(keyboardType = if (noDecimals) KeyboardType.Number else KeyboardType.Decimal),
                )
            },
        )
    }
    if (showAddAccount) {
        // A null account tells EditAccountSheet to create a new account; the result goes to
        // addAccount.
        EditAccountSheet(null, baseCurrency, onDismiss = { showAddAccount = false }, onSave = { created -> vm.addAccount(created); showAddAccount = false })
    }
    if (showCreateDialog) {
        // This state lives only while the dialog is composed. Closing the dialog therefore resets
        // the name to empty for the next time it opens.
        var name by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { showCreateDialog = false },
            confirmButton = {
                DialogConfirmButton(enabled = name.isNotBlank()) {
                    // Whitespace is trimmed from both ends, and a name that is only blanks cannot
                    // be confirmed.
                    vm.createGroup(name.trim())
                    showCreateDialog = false
                }
            },
            dismissButton = { DialogDismissButton { showCreateDialog = false } },
            title = createDialogTitle,
            text = { OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true) },
        )
    }
    if (showConfirmPrompt) {
        ConfirmPrompt(
            onDismiss = { showConfirmPrompt = false },
            onConfirm = {
                showConfirmPrompt = false
                vm.enableNotificationTracking(context)
            },
        )
    }
}

/**
 * Asks how to handle an account's transactions and balance before deleting it. Confirm passes the
 * chosen target id, or null to delete without moving anything.
 */
@Composable
private fun DeleteAccountDialog(
    vm: MainViewModel,
    account: AccountEntity,
    transferTargets: ArrayList<AccountEntity>,
    hideBalances: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String?) -> Unit,
) {
    // Starts as null and loads the impact in a coroutine, restarting when account.id changes.
    // Until it loads, confirm stays disabled.
    val deletionImpact by produceState<AccountDeletionImpact?>(null, account.id) { value = vm.loadDeletionImpact(account) }
    val impact = deletionImpact
    // The account has dependents when it has any transactions or transfers, or a non-zero balance.
    val hasDependents = impact != null && (impact.transactionCount > 0 || impact.transferCount > 0 || impact.account.balanceMinor != 0L)
    // Three states: null means nothing chosen yet, false means remove, and true means move to the
    // target account.
    val moveTransactionsState = remember(account.id) { mutableStateOf<Boolean?>(null) }
    val moveTransactions by moveTransactionsState
    val targetAccountIdState = remember(account.id, transferTargets) { mutableStateOf(transferTargets.firstOrNull()?.id) }
    val targetAccountId by targetAccountIdState
    // An account with no dependents can be confirmed at once. With dependents, the user must
    // choose remove, or choose move with a target set. If there are no other accounts, move can
    // never be confirmed because the target is null.
    val canConfirm = impact != null && (!hasDependents || moveTransactions == false || moveTransactions == true && targetAccountId != null)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            DialogConfirmButton(enabled = canConfirm) { onConfirm(if (moveTransactions == true) targetAccountId else null) }
        },
        dismissButton = { DialogDismissButton(onClick = onDismiss) },
        title = { Text(account.name) },
        text = {
            // The impact summary, the move/remove choice and the move target (AccountBalanceCard).
            AccountBalanceCard(impact, hasDependents, hideBalances, transferTargets, moveTransactionsState, targetAccountIdState)()
        },
        containerColor = surfaceColor(),
    )
}

/**
 * A single-choice row with a title and a muted second line. Tapping anywhere on the row calls
 * onToggle.
 */
@Composable
private fun SectionHeader(expanded: Boolean, title: String, count: String, onToggle: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().selectable(selected = expanded, role = Role.RadioButton, onClick = onToggle).padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null so that taps go only to the row's selectable modifier, and the radio
        // button is just a visual mark.
        RadioButton(selected = expanded, onClick = null)
        Column {
            Text(title, color = onSurfaceColor(), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text(count, color = mutedTextColor(), fontSize = 12.sp)
        }
    }
}

/** [accountGroups] as the screen's other pieces read it (AccountsScreen.accountGroups, the account list joins). */
internal val accountTypeGroups: List<Pair<String, Set<String>>> get() = accountGroups

/** [SectionHeader] under the name the account deletion sheet's rows call it by (AccountSummary). */
@Composable
internal fun AccountSectionHeader(expanded: Boolean, title: String, count: String, onToggle: () -> Unit) =
    SectionHeader(expanded, title, count, onToggle)
