package app.ledger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.category.PendingDelete
import app.category.TransactionEditSheet
import app.finance.CurrencyFormatter
import app.finance.CurrencyRates
import app.language.Strings
import app.ledger.actions.LedgerSelectors
import app.ledger.actions.MainViewModel
import app.ledger.components.CategoryPickerSheet
import app.ledger.components.ScreenHeader
import app.ledger.model.TransactionEntity
import app.raltezo.ui.uncheckedCast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/** A flow's collected state as the lowered pieces take it (`c1.g1_2`, read only). */
private fun held(state: State<*>): MutableState<Any?> = uncheckedCast(state)

/**
 * The records screen (route "records", ScaffoldRouteLambda variant 1; TransactionsScreen): the first commit's pieces
 * laid out. Under the top bar (its menu runs [onOpenDrawer], its settings icon, ZetaTag 0, [onOpenSettings]) the list is
 * LedgerListContent2: its "Records" card (DebtRecordsSection 1, a tap clears the search), search field
 * (ComposeContentLambda 10), filter chips (ComposeLambda 7), period card (SummaryCardContent), month groups (TransactionScreenLambda's header over TransactionRows) or the empty card
 * (DialogActionContent 16). A tapped row opens TransactionEditSheet (review mode for a payment pending review), saved
 * through TransactionSaveAction; the sheet's delete goes through PaymentActionHandler's prompt (ForecastEntry.content).
 */
@Composable
fun DialogSlot(viewModel: MainViewModel, onOpenDrawer: () -> Any?, onOpenSettings: () -> Any?) {
    val records = viewModel.filteredTransactions.collectAsState()
    val all = viewModel.transactions.collectAsState()
    val session = viewModel.session.collectAsState()
    val accounts = viewModel.accounts.collectAsState()
    val categories = viewModel.categories.collectAsState()
    val pending = produceState(emptyList<TransactionEntity>(), all.value, session.value) {
        value = LedgerSelectors.filterTransactions(all.value, "PENDING_REVIEW", session.value)
    }
    val selected = remember { mutableStateOf<TransactionEntity?>(null) }
    val prompt = remember { mutableStateOf<PendingDelete?>(null) }
    val dateFormat = remember { SimpleDateFormat("d MMM yyyy", Locale.getDefault()) }
    val base = session.value.baseCurrency
    val months = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    val shown = records.value
    val groups = shown.groupByTo(LinkedHashMap()) { months.format(Date(it.occurredAtEpochMs)) }
    fun total(type: String) = shown.filter { it.txType == type }.sumOf { CurrencyRates.convert(abs(it.amountMinor), it.currency, base) }
    val query = held(viewModel.searchQuery.collectAsState())
    val showAll = remember(viewModel) { DashboardActionHandler(viewModel, 10) }
    val list = LedgerListContent2(
        groups, showAll, held(records), query, viewModel, query,
        held(pending), held(viewModel.selectedFilter.collectAsState()), total("INCOME"), base, session.value.hideBalances, total("EXPENSE"),
        categories.value.associateBy { it.id }, held(accounts), uncheckedCast(selected), dateFormat,
    )
    Column(Modifier.fillMaxSize()) {
        // The list's header card (DebtRecordsSection) carries the title.
        ScreenHeader("", { onOpenDrawer() }, Modifier.padding(horizontal = 8.dp)) {
            IconButton({ onOpenSettings() }) { uncheckedCast<(Composer, Int) -> Unit>(ui.ZetaTag(0))(currentComposer, 0) }
        }
        LazyColumn(Modifier.fillMaxWidth().weight(1f), content = uncheckedCast<LazyListScope.() -> Unit>(list))
    }
    selected.value?.let { EditSheet(viewModel, it, selected, prompt) }
    prompt.value?.let { app.category.content(it, { prompt.value = null }, currentComposer, 0) }
}

/**
 * TransactionEditSheet over [tx] in a bottom sheet: its states start from the record's values in the order the sheet's
 * save (SaveActionLambda) hands them to TransactionSaveAction; its "browse" opens the category picker sheet. The records
 * screen and the home's recent records open it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditSheet(viewModel: MainViewModel, tx: TransactionEntity, selected: MutableState<TransactionEntity?>, prompt: MutableState<PendingDelete?>) {
    val accounts = viewModel.accounts.collectAsState()
    val categories = viewModel.categories.collectAsState()
    val base = viewModel.session.collectAsState().value.baseCurrency
    val states = remember(tx.id) {
        listOf<MutableState<*>>(
            mutableStateOf(formatAmountInput(abs(tx.amountMinor), tx.currency)), mutableStateOf(tx.occurredAtEpochMs),
            mutableStateOf(tx.merchant), mutableStateOf(tx.spendingPurpose), mutableStateOf(tx.categoryId), mutableStateOf<String?>(null),
            mutableStateOf(tx.note), mutableStateOf(tx.txType), mutableStateOf(tx.accountId), mutableStateOf(tx.transferAccountId.orEmpty()),
            mutableStateOf(""), mutableStateOf(tx.labelsCsv),
        )
    }
    // An unreadable amount reads as 0, and Save stays off until the amount reads as a non-zero amount.
    val amount = CurrencyFormatter.parseMinorUnitsLocale(states[0].value as String, tx.currency) ?: 0L
    val category = uncheckedCast<MutableState<String?>>(states[4])
    val tree = uncheckedCast<MutableState<String>>(states[10])
    val sheet = TransactionEditSheet(
        tx, uncheckedCast(states[0]), base, amount, uncheckedCast(states[1]), uncheckedCast(states[2]), uncheckedCast(states[3]),
        categories.value, null, category, uncheckedCast(states[5]), uncheckedCast(states[6]), tx.reviewStatus == "PENDING_REVIEW",
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()), listOf("EXPENSE", "INCOME", "TRANSFER"), uncheckedCast(states[7]),
        uncheckedCast(states[8]), ArrayList(accounts.value), uncheckedCast(states[9]), tree, emptyList(),
        PaymentActionHandler(uncheckedCast(selected), viewModel, prompt), TransactionSaveAction(viewModel, tx, uncheckedCast(selected), 0),
        uncheckedCast(states[11]), amount != 0L,
    )
    ModalBottomSheet({ selected.value = null }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true), content = uncheckedCast(sheet))
    if (tree.value.isNotEmpty()) {
        CategoryPickerSheet(
            Strings.localized("Select category"), categories.value, (states[7].value as String).takeIf { it != "TRANSFER" }, setOfNotNull(category.value),
            false, onSelect = { category.value = it }, onDismiss = { tree.value = "" },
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
