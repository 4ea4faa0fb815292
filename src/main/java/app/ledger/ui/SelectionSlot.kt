package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
 * floating button's add requests, each opens the debt form (saved through SaveFormHandler) and is
 * consumed with [onAddRequestConsumed]; [onOpenDrawer] opens the drawer. Each open debt records a
 * repayment through MainViewModel.recordDebtPayment.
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
    var showClosed by remember { mutableStateOf(false) }
    val showForm = remember { mutableStateOf(false) }
    val editing = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(addRequests) {
        if (addRequests > 0) {
            showForm.value = true
            onAddRequestConsumed()
        }
    }
    var repaying by remember { mutableStateOf<DebtEntity?>(null) }
    val shown = debts.filter { (it.status == "CLOSED") == showClosed }
    val toReceive = debts.filter { it.status != "CLOSED" && it.direction == "LENT" }.sumOf { it.remainingAmountMinor }
    val toPay = debts.filter { it.status != "CLOSED" && it.direction != "LENT" }.sumOf { it.remainingAmountMinor }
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
            Text(
                Strings.localize("To receive %s \u2022 To pay %s", CurrencyFormatter.formatMoney(toReceive, session.baseCurrency, masked = session.hideBalances), CurrencyFormatter.formatMoney(toPay, session.baseCurrency, masked = session.hideBalances)),
                color = mutedTextColor(), fontSize = 13.sp,
            )
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(selected = !showClosed, onClick = { showClosed = false }, label = { Text(Strings.localize("Open")) })
                FilterChip(selected = showClosed, onClick = { showClosed = true }, label = { Text(Strings.localize("Closed")) })
            }
        }
        if (shown.isEmpty()) item { Text(Strings.localize("No debts yet"), color = mutedTextColor()) }
        items(shown, key = { it.id }) { debt ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(debt.personName, color = onSurfaceColor(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    Text(Strings.localize(if (debt.direction == "LENT") "I Lent" else "I Borrowed"), color = mutedTextColor(), fontSize = 12.sp)
                }
                Text(CurrencyFormatter.formatMoney(debt.remainingAmountMinor, debt.currency, masked = session.hideBalances), color = onSurfaceColor())
                if (debt.status != "CLOSED") TextButton(onClick = { repaying = debt }) { Text(Strings.localize("Record Payment")) }
            }
        }
    }
    if (showForm.value) {
        var personName by remember { mutableStateOf("") }
        var amountText by remember { mutableStateOf("") }
        var direction by remember { mutableStateOf("LENT") }
        val save = SaveFormHandler(vm, session.baseCurrency, editing, showForm, 1)
        AlertDialog(
            onDismissRequest = { showForm.value = false },
            confirmButton = {
                DialogConfirmButton {
                    val amountMinor = CurrencyFormatter.parseMinorUnitsLocale(amountText, session.baseCurrency) ?: 0L
                    save(personName, direction, amountMinor, null, null, "", false)
                }
            },
            dismissButton = { DialogDismissButton { showForm.value = false } },
            title = { Text(Strings.localize("Add debt")) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        FilterChip(selected = direction == "LENT", onClick = { direction = "LENT" }, label = { Text(Strings.localize("I Lent")) })
                        FilterChip(selected = direction == "BORROWED", onClick = { direction = "BORROWED" }, label = { Text(Strings.localize("I Borrowed")) })
                    }
                    OutlinedTextField(value = personName, onValueChange = { personName = it }, label = { Text(Strings.localize("Person / Entity Name")) }, singleLine = true)
                    OutlinedTextField(value = amountText, onValueChange = { amountText = it }, label = { Text(Strings.localize("Amount")) }, singleLine = true)
                }
            },
        )
    }
    repaying?.let { debt ->
        var amountText by remember(debt.id) { mutableStateOf("") }
        val amountMinor = CurrencyFormatter.parseMinorUnitsLocale(amountText, debt.currency) ?: 0L
        AlertDialog(
            onDismissRequest = { repaying = null },
            confirmButton = {
                DialogConfirmButton(enabled = amountMinor > 0L) {
                    vm.recordDebtPayment(amountMinor, debt.id, null, debt.accountId != null)
                    repaying = null
                }
            },
            dismissButton = { DialogDismissButton { repaying = null } },
            title = { Text(debt.personName) },
            text = { OutlinedTextField(value = amountText, onValueChange = { amountText = it }, singleLine = true, suffix = { Text(debt.currency) }) },
        )
    }
}
