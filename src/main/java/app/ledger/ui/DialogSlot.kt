package app.ledger.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.finance.CurrencyFormatter
import app.language.Strings
import app.raltezo.ui.uncheckedCast
import app.ledger.actions.ActionSuspendLambda
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * The filter chips of the records screen, in the order and with the labels of the records chip row of
 * app/layout/ComposeLambda.kt; the keys are the ones LedgerSelectors.filterTransactions understands.
 */
private val recordFilters = listOf(
    "ALL" to "All",
    "PENDING_REVIEW" to "Pending",
    "AUTO" to "Auto-Detected",
    "MANUAL" to "Manual",
    "PLANNED" to "Planned",
    "IMPORT" to "Imported",
)

/**
 * The records screen (route "records", ScaffoldRouteLambda variant 1): the view model's filteredTransactions
 * under a search field bound to searchQueryState and the filter chips setFilter takes (RecordsFilter opens the
 * screen on ALL or PENDING_REVIEW), the rows drawn by the records card (TransactionRows). A tapped row offers
 * Delete, which asks first, then runs ActionSuspendLambda case 11, which soft-deletes the row and reverts its
 * balance effect; a payment pending review also offers Review, classified with a category through
 * updateTransaction, which confirms it. [onOpenDrawer] is the header's menu button,
 * [onOpenSettings] its settings button.
 */
@Composable
fun DialogSlot(viewModel: MainViewModel, onOpenDrawer: () -> Any?, onOpenSettings: () -> Any?) {
    val records by viewModel.filteredTransactions.collectAsState()
    val query by viewModel.searchQuery.collectAsState()
    val filter by viewModel.selectedFilter.collectAsState()
    val accountsState = viewModel.accounts.collectAsState()
    val selected = remember { mutableStateOf<TransactionEntity?>(null) }
    val categories by viewModel.categories.collectAsState()
    val session by viewModel.session.collectAsState()
    var deleting by remember { mutableStateOf<TransactionEntity?>(null) }
    var reviewing by remember { mutableStateOf<TransactionEntity?>(null) }
    val pendingCount = records.count { it.reviewStatus == "PENDING_REVIEW" }
    val dateFormat = remember { SimpleDateFormat("d MMM yyyy", Locale.getDefault()) }

    Column(Modifier.fillMaxSize()) {
        SlotHeader(Strings.localized("Records"), onOpenDrawer, onOpenSettings)
        OutlinedTextField(
            value = query,
            onValueChange = { viewModel.searchQueryState.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = { Text(Strings.localized("Search merchants, notes, labels")) },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    IconButton(onClick = { viewModel.searchQueryState.value = "" }) {
                        Icon(Icons.Filled.Clear, Strings.localized("Clear search"))
                    }
                }
            },
            singleLine = true,
        )
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for ((key, label) in recordFilters) {
                // As in the chip row it is taken from, "Pending (3)" counts the pending records shown.
                val text = if (key == "PENDING_REVIEW" && pendingCount > 0) {
                    Strings.localizedFormat("Pending (%s)", pendingCount)
                } else {
                    Strings.localized(label)
                }
                FilterChip(selected = filter == key, onClick = { viewModel.setFilter(key) }, label = { Text(text) })
            }
        }
        if (records.isEmpty()) {
            Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(Strings.localized("No matching records"), fontWeight = FontWeight.SemiBold)
                Text(Strings.localized("Try clearing filters or add a new transaction."))
            }
        } else {
            // The rows are the records card (TransactionRows); a tapped row is selected and offers its actions.
            val rows = TransactionRows(
                records, categories.associateBy { it.id }, accountsState, selected, dateFormat, true, session.baseCurrency,
            )
            LazyColumn(Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp)) {
                item { with(rows) { Item() } }
            }
        }
    }

    selected.value?.let { tx ->
        AlertDialog(
            onDismissRequest = { selected.value = null },
            title = { Text(tx.merchant) },
            text = { Text(CurrencyFormatter.formatMoney(tx.amountMinor, tx.currency, tx.txType == "INCOME", session.hideBalances)) },
            confirmButton = {
                if (tx.reviewStatus == "PENDING_REVIEW") {
                    TextButton(onClick = { reviewing = tx; selected.value = null }) { Text(Strings.localized("Review")) }
                }
            },
            dismissButton = {
                TextButton(onClick = { deleting = tx; selected.value = null }) { Text(Strings.localized("Delete")) }
            },
        )
    }

    reviewing?.let { tx -> ReviewDialog(viewModel, tx, categories) { reviewing = null } }

    val target = deleting
    if (target != null) {
        AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text(Strings.localized("Delete this payment?")) },
            text = { Text(target.merchant) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.viewModelScope.launch { ActionSuspendLambda(11, viewModel, target.id).run() }
                    deleting = null
                }) { Text(Strings.localized("Delete")) }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text(Strings.localized("Cancel")) } },
        )
    }
}

/**
 * Review & Classify for a payment captured for review: the first commit's edit sheet (app.category.TransactionEditSheet,
 * in review mode) in a bottom sheet over the payment's own values. Its category chooser opens the category list; its
 * save hands the edited values to updateTransaction, which stores them and marks the payment CONFIRMED.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
private fun ReviewDialog(viewModel: MainViewModel, tx: TransactionEntity, categories: List<CategoryEntity>, onClose: () -> Unit) {
    val accounts by viewModel.accounts.collectAsState()
    val session by viewModel.session.collectAsState()
    fun <T> state(value: T) = mutableStateOf(value)
    val states = remember(tx.id) {
        listOf(
            state("%.2f".format(Locale.US, abs(tx.amountMinor) / 100.0)), state(tx.occurredAtEpochMs), state(tx.note), state(tx.merchant),
            state(tx.categoryId), state<String?>(null), state(tx.spendingPurpose), state(tx.txType), state(tx.accountId),
            state(tx.transferAccountId ?: ""), state(""), state(tx.note),
        )
    }
    val category = uncheckedCast<androidx.compose.runtime.MutableState<String?>>(states[4])
    val tree = uncheckedCast<androidx.compose.runtime.MutableState<String>>(states[10])
    val writer: app.callback.TransactionWriter = { type, amount, accountId, destination, categoryId, _, merchant, note, purpose, _, occurredAt ->
        viewModel.updateTransaction(
            tx.id, type, amount, tx.currency, accountId, categoryId, destination?.takeIf { it.isNotBlank() }, null, purpose, merchant, note,
            tx.labelsCsv, occurredAt,
        )
        onClose()
    }
    val sheet = app.category.TransactionEditSheet(
        tx, uncheckedCast(states[0]), session.baseCurrency, abs(tx.amountMinor), uncheckedCast(states[1]), uncheckedCast(states[2]),
        uncheckedCast(states[3]), categories, null, category, uncheckedCast(states[5]), uncheckedCast(states[6]), true,
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()), listOf("EXPENSE", "INCOME", "TRANSFER"), uncheckedCast(states[7]),
        uncheckedCast(states[8]), ArrayList(accounts), uncheckedCast(states[9]), tree, emptyList(), {}, writer, uncheckedCast(states[11]), true,
    )
    androidx.compose.material3.ModalBottomSheet(
        onDismissRequest = onClose, sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true),
        content = uncheckedCast(sheet),
    )
    if (tree.value.isNotEmpty()) {
        val kind = if (tx.txType == "INCOME") "INCOME" else "EXPENSE"
        AlertDialog(
            onDismissRequest = { tree.value = "" },
            title = { Text(Strings.localized("Select category")) },
            text = {
                Column(Modifier.heightIn(max = 320.dp).verticalScroll(rememberScrollState())) {
                    categories.filter { it.kind == kind && it.parentCategoryId == null && it.deletedAtEpochMs == null }.forEach {
                        TextButton(onClick = { category.value = it.id; tree.value = "" }) { Text(it.name) }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { tree.value = "" }) { Text(Strings.localized("Cancel")) } },
        )
    }
}

/** The top bar of the route screens written here: the drawer's menu button, the title and the settings button. */
@Composable
internal fun SlotHeader(title: String, onOpenDrawer: () -> Any?, onOpenSettings: () -> Any?) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onOpenDrawer() }) { Icon(Icons.Filled.Menu, Strings.localized("Menu")) }
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        IconButton(onClick = { onOpenSettings() }) { Icon(Icons.Filled.Settings, Strings.localized("Settings")) }
    }
}
