package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.Surface
import app.theme.surfaceColor
import java.text.SimpleDateFormat
import java.util.Locale
import app.finance.AnalyticsCalculator
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.DebtEntity
import app.theme.backgroundColor
import app.theme.mutedTextColor
import app.theme.onSurfaceColor
import app.ui.common.DialogConfirmButton
import app.ui.common.DialogDismissButton

/**
 * The debts screen (route "debts"), written from ToggleRouteLambda's call: [addRequests] counts the
 * floating button's add requests, each opens the debt form (DebtFormSheet, saved through SaveFormHandler) and is
 * consumed with [onAddRequestConsumed]; [onOpenDrawer] opens the drawer. Each open debt records a
 * repayment through MainViewModel.recordDebtPayment; each debt is a DebtCard (its Settle opens the repayment), with none
 * to show, the empty state (DebtEmptyStateCard); above them the summary cards (SummaryContent). "Split a bill with friends" opens the split-bill sheet (AddExpenseDialog).
 */
@Composable
internal fun SelectionSlot(
    vm: MainViewModel,
    addRequests: Int,
    onAddRequestConsumed: () -> Unit,
    onOpenDrawer: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    val debts by vm.debts.collectAsState()
    val session by vm.sessionState.collectAsState()
    // Tab 0 lists the open debts, tab 1 the settled ones.
    val selectedTab = remember { mutableIntStateOf(0) }
    val showClosed = selectedTab.intValue == 1
    val editingDebtId = remember { mutableStateOf<Long?>(null) }
    val showForm = remember { mutableStateOf(false) }
    val editing = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(addRequests) {
        if (addRequests > 0) {
            showForm.value = true
            onAddRequestConsumed()
        }
    }
    val showSplit = remember { mutableStateOf(false) }
    val repaying = remember { mutableStateOf<DebtEntity?>(null) }
    val paymentTarget = remember { mutableStateOf<DebtEntity?>(null) }
    val paymentIsCollect = remember { mutableStateOf(false) }
    val dateFormat = remember { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) }
    val shown = debts.filter { (it.status == "CLOSED") == showClosed }
    LazyColumn(
        Modifier.fillMaxSize().padding(horizontal = 16.dp),
        contentPadding = PaddingValues(top = 8.dp, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onOpenDrawer) { Text("\u2630") }
                Text(Strings.localize("Debts"), Modifier.weight(1f), color = onSurfaceColor(), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                OutlinedButton(onClick = { showForm.value = true }) { Text(Strings.localize("Add debt")) }
            }
        }
        item {
            // The summary cards (SummaryContent): kind 0 what is to be received and lent, kind 1 what is to be paid and borrowed.
            val summary = AnalyticsCalculator.summarizeDebts(session.baseCurrency, debts)
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                for (kind in 0..1) {
                    Surface(Modifier.weight(1f), color = surfaceColor(), shape = RoundedCornerShape(14.dp)) {
                        SummaryContent(summary, session.baseCurrency, session.hideBalances, kind).invoke(currentComposer, 0)
                    }
                }
            }
        }
        item {
            // The split-bill sheet (AddExpenseDialog): your share is booked as spending, each friend's as a debt.
            OutlinedButton(onClick = { showSplit.value = true }) { Text(Strings.localize("Split a bill with friends")) }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(selected = !showClosed, onClick = { selectedTab.intValue = 0 }, label = { Text(Strings.localize("Open")) })
                FilterChip(selected = showClosed, onClick = { selectedTab.intValue = 1 }, label = { Text(Strings.localize("Closed")) })
            }
        }
        if (shown.isEmpty()) DebtEmptyStateCard(selectedTab, editingDebtId, showForm)
        items(shown, key = { it.id }) { debt ->
            // Each debt is a DebtCard; its Settle button opens the repayment dialog below.
            val paid = debt.totalAmountMinor - debt.remainingAmountMinor
            val progress = if (debt.totalAmountMinor > 0L) paid.toFloat() / debt.totalAmountMinor else 0f
            DebtCard(
                debt, debt.personName, debt.remainingAmountMinor, progress, debt.status == "CLOSED", debt.direction == "LENT",
                dateFormat, true, repaying, paymentTarget, paymentIsCollect,
            )
        }
    }
    if (showForm.value) {
        // The debt form (DebtFormSheet) in a dialog; its Save hands the fields to SaveFormHandler.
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
        val save = SaveFormHandler(vm, session.baseCurrency, editing, showForm, 1)
        Dialog(onDismissRequest = { showForm.value = false }) {
            Surface(color = surfaceColor()) {
                DebtFormSheet(
                    false, name, amountText, CurrencyFormatter.currencySymbol(session.baseCurrency), null, dueDateMillis, dueDateOption,
                    description, debtType, account, includeInitial, accounts, SimpleDateFormat("dd MMM yyyy", Locale.getDefault()),
                    showDatePicker, {}, { showForm.value = false },
                    CurrencyFormatter.parseMinorUnitsLocale(amountText.value, session.baseCurrency) ?: 0L,
                ) { person, amount, type, accountId, due, note, record -> save(person, type, amount, accountId, due, note, record) }
            }
        }
    }
    if (showSplit.value) AddExpenseDialog(vm, { showSplit.value = false }, currentComposer, 0)
    repaying.value?.let { debt ->
        var amountText by remember(debt.id) { mutableStateOf("") }
        val amountMinor = CurrencyFormatter.parseMinorUnitsLocale(amountText, debt.currency) ?: 0L
        AlertDialog(
            onDismissRequest = { repaying.value = null },
            confirmButton = {
                DialogConfirmButton(enabled = amountMinor > 0L) {
                    vm.recordDebtPayment(amountMinor, debt.id, null, debt.accountId != null)
                    repaying.value = null
                }
            },
            dismissButton = { DialogDismissButton { repaying.value = null } },
            title = { Text(debt.personName) },
            text = { OutlinedTextField(value = amountText, onValueChange = { amountText = it }, singleLine = true, suffix = { Text(debt.currency) }) },
        )
    }
}
