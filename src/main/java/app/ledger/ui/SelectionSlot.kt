package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Button
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.category.AccountButtonContent
import app.category.ContentLambda2
import app.category.PaymentTextContent
import app.category.UpiQrSheet
import app.finance.UpiLinks
import app.ledger.actions.LedgerActionHandler
import app.finance.AnalyticsCalculator
import app.finance.CurrencyFormatter
import app.ledger.actions.MainViewModel
import app.ledger.model.DebtEntity
import app.raltezo.ui.uncheckedCast
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The debts screen (route "debts"), the join the first commit's ToggleRouteLambda calls by this name: it holds the screen's
 * states and lays out the first commit's pieces. The list is LazyListBuilder's (the "Debts" card with its search, the
 * split-bill button, the tabs, the summary cards, then DebtEmptyStateCard or a DebtCard a debt); the form is DebtFormSheet,
 * saved through SaveFormHandler; a card's Settle opens the repayment, booked by ComposeLambda kind 5 (its field labelled by
 * PaymentTextContent, its buttons ButtonContentLambda's); the split-bill button opens AddExpenseDialog. [addRequests]
 * counts the floating button's add requests: each opens the form and is consumed with [onAddRequestConsumed]; none of
 * these pieces draws a menu or settings button, so [onOpenDrawer] and [onOpenSettings] are not called. A card's UPI
 * shortcut sets paymentTarget: [UpiPayment] asks for the money (collect) or pays it; a payment handed to the UPI app is kept
 * (upiPaid) and, when the screen is resumed, asked about by [UpiPaidQuestion].
 */
@Suppress("UNUSED_PARAMETER")
fun SelectionSlot(vm: MainViewModel, addRequests: Int, onAddRequestConsumed: () -> Any?, onOpenDrawer: () -> Any?,
    onOpenSettings: () -> Any?, composer: Composer, changed: Int) {
    val screen: @Composable () -> Unit = { DebtsJoin(vm, addRequests, onAddRequestConsumed) }
    uncheckedCast<(Composer, Int) -> Unit>(screen)(composer, 0)
}

@Composable
private fun DebtsJoin(vm: MainViewModel, addRequests: Int, onAddRequestConsumed: () -> Any?) {
    val debts by vm.debts.collectAsState()
    val session by vm.sessionState.collectAsState()
    val currency = session.baseCurrency
    val searchShown = remember { mutableStateOf<Any?>(false) }
    val query = remember { mutableStateOf<Any?>("") }
    val showSplit = remember { mutableStateOf<Any?>(false) }
    val tab = remember { mutableIntStateOf(0) }
    // The debt being edited (null: a new one) and whether the form is open; the repayment's and the UPI payment's debts.
    val editing = remember { mutableStateOf<Any?>(null) }
    val showForm = remember { mutableStateOf<Any?>(false) }
    val repaying = remember { mutableStateOf<Any?>(null) }
    val paymentTarget = remember { mutableStateOf<Any?>(null) }
    val paymentIsCollect = remember { mutableStateOf<Any?>(false) }
    // The UPI payment handed to the UPI app (its debt and amount), moved to upiAsked when the app is back.
    val upiPaid = remember { mutableStateOf<Any?>(null) }
    val upiAsked = remember { mutableStateOf<Any?>(null) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        upiAsked.value = upiPaid.value ?: upiAsked.value
        upiPaid.value = null
    }
    val dateFormat = remember { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) }
    LaunchedEffect(addRequests) {
        if (addRequests > 0) {
            editing.value = null
            showForm.value = true
            onAddRequestConsumed()
        }
    }
    // Tab 0 lists the open debts, tab 1 the settled ones, narrowed by the search text.
    val shown: List<Any> = debts.filter {
        (it.status == "CLOSED") == (tab.intValue == 1) && it.personName.contains(query.value as String, ignoreCase = true)
    }
    val list = LazyListBuilder(
        shown, ToggleStateAction(8, searchShown), searchShown, query, showSplit, AnalyticsCalculator.summarizeDebts(currency, debts), tab,
        currency, session.hideBalances, editing, showForm, emptyMap(), repaying, paymentTarget, dateFormat, paymentIsCollect,
    )
    LazyColumn(
        Modifier.fillMaxSize().padding(horizontal = 16.dp),
        contentPadding = PaddingValues(top = 8.dp, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = uncheckedCast<LazyListScope.() -> Unit>(list),
    )
    if (showForm.value == true) DebtForm(vm, currency, editing, showForm)
    if (showSplit.value == true) AddExpenseDialog(vm, { showSplit.value = false }, currentComposer, 0)
    (repaying.value as DebtEntity?)?.let { Repayment(vm, it, repaying) }
    (paymentTarget.value as DebtEntity?)?.let { UpiPayment(vm, it, paymentIsCollect.value == true, session.myUpiId, paymentTarget, upiPaid) }
    (upiAsked.value as Pair<*, *>?)?.let { (debt, amount) -> UpiPaidQuestion(vm, debt as DebtEntity, amount as Long, upiAsked) }
}

/**
 * A card's UPI shortcut for [debt]. Collect (a lent debt): UpiQrSheet with the user's UPI id, which its Share saves
 * (LedgerActionHandler 5). Pay (a borrowed one): PaymentTextContent 0's title, the counterparty's UPI id ("Their UPI ID",
 * ContentLambda2 21/22), the amount to pay, at first the amount left ("Amount in INR", ContentLambda2 23: UPI pays in rupees),
 * and PayButtonLabel's button, which saves that id (ActionDispatcher 3), opens UpiLinks' link and keeps debt and amount in [paid].
 */
@Composable
private fun UpiPayment(vm: MainViewModel, debt: DebtEntity, collect: Boolean, myUpiId: String, target: MutableState<Any?>, paid: MutableState<Any?>) {
    val amountText = CurrencyFormatter.formatMoney(debt.remainingAmountMinor, debt.currency)
    if (collect) return UpiQrSheet(debt, myUpiId, amountText, uncheckedCast(LedgerActionHandler(vm, 5)), { target.value = null }, currentComposer, 0)
    val context = LocalContext.current
    val upi = remember(debt.id) { mutableStateOf(debt.upiId) }
    val amount = remember(debt.id) { mutableStateOf(BigDecimal.valueOf(debt.remainingAmountMinor, 2).toPlainString()) }
    val amountMinor = CurrencyFormatter.parseMinorUnitsLocale(amount.value, "INR") ?: 0L
    val link = UpiLinks.buildUpiLink(amountMinor, upi.value, debt.personName, debt.note)
    AlertDialog(
        onDismissRequest = { target.value = null },
        title = uncheckedCast<@Composable () -> Unit>(PaymentTextContent(debt, 0)),
        text = {
            Column {
                OutlinedTextField(upi.value, { upi.value = it }, singleLine = true, label = uncheckedCast<@Composable () -> Unit>(ContentLambda2(21, 0)),
                    placeholder = uncheckedCast<@Composable () -> Unit>(ContentLambda2(22, 0)))
                OutlinedTextField(amount.value, { amount.value = it }, singleLine = true, label = uncheckedCast<@Composable () -> Unit>(ContentLambda2(23, 0)))
            }
        },
        confirmButton = {
            Button({
                ActionDispatcher(3, vm, debt)(upi.value)
                runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))); paid.value = debt to amountMinor }   // no UPI app: nothing opens
                target.value = null
            }, enabled = link != null) { PayButtonLabel(false)(this, currentComposer, 0) }
        },
        dismissButton = { TextButton({ target.value = null }) { ButtonContentLambda(22).invoke(this) } },
    )
}

/**
 * Back from the UPI app: "Did the payment go through?" (ContentLambda2 20). "Yes, record it" books [amount] as Settle's
 * Confirm does (ComposeLambda 5: the debt's account, if any, moves too); "No, don't record" leaves the debt as it was.
 */
@Composable
private fun UpiPaidQuestion(vm: MainViewModel, debt: DebtEntity, amount: Long, asked: MutableState<Any?>) {
    val record = ComposeLambda(asked as Any?, vm as Any?, debt as Any?, 5)
    AlertDialog(
        onDismissRequest = { asked.value = null },
        title = uncheckedCast<@Composable () -> Unit>(ContentLambda2(20, 0)),
        confirmButton = { TextButton({ record(amount, null, debt.accountId != null) }) { app.ui.ComposeContentLambda(27).invoke(this, currentComposer, 0) } },
        dismissButton = { TextButton({ asked.value = null }) { AccountButtonContent(0) } },
    )
}

/** DebtFormSheet in a dialog, over states reset each time it opens; its Save hands the fields to SaveFormHandler. */
@Composable
private fun DebtForm(vm: MainViewModel, currency: String, editing: MutableState<Any?>, showForm: MutableState<Any?>) {
    val name = remember { mutableStateOf("") }
    val amountText = remember { mutableStateOf("") }
    val dueDateMillis = remember { mutableStateOf<Long?>(null) }
    val dueDateOption = remember { mutableStateOf("NONE") }
    val description = remember { mutableStateOf("") }
    val debtType = remember { mutableStateOf("LENT") }
    val account = remember { mutableStateOf<String?>(null) }
    val includeInitial = remember { mutableStateOf(false) }
    val showDatePicker = remember { mutableStateOf(false) }
    val accounts by vm.accounts.collectAsState()
    val save = SaveFormHandler(vm, currency, editing, uncheckedCast(showForm), 1)
    Dialog(onDismissRequest = { showForm.value = false }) {
        Surface {
            DebtFormSheet(
                editing.value != null, name, amountText, CurrencyFormatter.currencySymbol(currency), editing.value as DebtEntity?,
                dueDateMillis, dueDateOption, description, debtType, account, includeInitial, accounts, remember { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) },
                showDatePicker, {}, { showForm.value = false }, CurrencyFormatter.parseMinorUnitsLocale(amountText.value, currency) ?: 0L,
            ) { person, amount, type, accountId, due, note, record -> save(person, type, amount, accountId, due, note, record) }
        }
    }
}

/** The repayment of [debt]: its amount field, Confirm booking it through ComposeLambda kind 5, Cancel. */
@Composable
private fun Repayment(vm: MainViewModel, debt: DebtEntity, repaying: MutableState<Any?>) {
    val amountText = remember(debt.id) { mutableStateOf("") }
    val amountMinor = CurrencyFormatter.parseMinorUnitsLocale(amountText.value, debt.currency) ?: 0L
    val confirm = ComposeLambda(repaying as Any?, vm as Any?, debt as Any?, 5)
    AlertDialog(
        onDismissRequest = { repaying.value = null },
        confirmButton = {
            TextButton({ confirm(amountMinor, null, debt.accountId != null) }, enabled = amountMinor > 0L) { ButtonContentLambda(23).invoke(this) }
        },
        dismissButton = { TextButton({ repaying.value = null }) { ButtonContentLambda(22).invoke(this) } },
        text = {
            OutlinedTextField(amountText.value, { amountText.value = it }, singleLine = true,
                label = uncheckedCast<@Composable () -> Unit>(PaymentTextContent(debt, 1)))
        },
    )
}
