/*
 * Builds the investments screen from the view model's holdings and session flows. The holdings are
 * summarized into a portfolio in the base currency, and ProfileListContent fills a LazyColumn
 * under the header. Three remembered states drive the overlays. The list's add callback sets
 * adding, which opens AddHolding. The list writes selected, and a HoldingEntity there opens
 * PriceEditor. The editor's Delete fills pendingDelete, which feeds ConfirmDeleteDialog until its
 * dismissal clears it. Dialog fields hold raw text and are parsed into minor units only while
 * their buttons are composed.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import app.category.PendingDelete
import app.category.UiActionLambda
import common.ConfirmDeleteDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.background.ScreenContentLambda
import app.category.SectionActions
import app.finance.AnalyticsCalculator
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.components.ScreenHeader
import app.ledger.model.HoldingEntity
import app.raltezo.ui.uncheckedCast
import ui.ZetaTag

/**
 * The investments screen (route "invest", ScaffoldRouteLambda variant 0, which calls it with its composer through
 * RouteJoins): the header (the drawer's menu button [onOpenDrawer], the settings icon of ZetaTag 0 running
 * [onOpenSettings]) over the holdings list ProfileListContent builds (portfolio value, allocation, one row per holding);
 * the holding form (ScreenContentLambda mode 1 with its add button BoxContent) and a selected holding's price editor
 * (PriceEditContent, SectionActions' save).
 */
@Composable
fun DividerSlot(vm: MainViewModel, onOpenDrawer: () -> Any?, onOpenSettings: () -> Any?) {
    // collectAsState recomposes the screen on each new holdings list the flow emits.
    val holdings by vm.holdings.collectAsState()
    val session by vm.session.collectAsState()
    val currency = session.baseCurrency
    // This state object is remembered once and overwritten with the latest list on every
    // recomposition, so ProfileListContent reads the current holdings through one stable state.
    val holdingsState = remember { mutableStateOf<List<Any?>>(emptyList()) }
    holdingsState.value = holdings
    // The summary is recomputed only when the holdings or the base currency change. Switching the
    // base currency, for example, reruns summarizeHoldings over the same holdings.
    val portfolio = remember(holdings, currency) { AnalyticsCalculator.summarizeHoldings(currency, holdings) }
    // The allocation card's asset classes with their values.
    val allocations = listOf(Strings.getString("Stocks") to portfolio.stocksValueMinor, Strings.getString("Crypto") to portfolio.cryptoValueMinor,
        Strings.getString("Forex") to portfolio.forexValueMinor).filter { it.second > 0L }
    val progress = remember { mutableStateOf<List<Any?>>(emptyList()) }
    // The state is untyped because ProfileListContent receives it through uncheckedCast. A value
    // that is not a HoldingEntity opens no editor.
    val selected = remember { mutableStateOf<Any?>(null) }
    val adding = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        ScreenHeader(Strings.localized("Investments"), { onOpenDrawer() }, Modifier.padding(horizontal = 8.dp)) {
            IconButton({ onOpenSettings() }) { uncheckedCast<@Composable () -> Unit>(ZetaTag(0))() }
        }
        // weight(1f) gives the list the height left under the header in the Column.
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            // ProfileListContent returns a LazyListScope builder that is invoked on this scope. It
            // receives the portfolio total and the holdings count beside the summary itself.
            ProfileListContent(currency, { adding.value = true }, holdingsState, portfolio, session.hideBalances, allocations,
                portfolio.totalValueMinor, holdings.size, progress, uncheckedCast(selected)).invoke(this)
        }
    }
    // The form is composed only while adding is true. Its field states are remembered inside
    // AddHolding, so closing and reopening the form starts from a blank form with type "STOCKS".
    if (adding.value) AddHolding(vm, currency, adding)
    // The editor and the confirmation dialog share this state. The editor's Delete writes a
    // request here, and the dialog's dismiss callback sets it back to null.
    val pendingDelete = remember { mutableStateOf<Any?>(null) }
    (selected.value as? HoldingEntity)?.let { PriceEditor(vm, it, selected, pendingDelete) }
    // The dialog is called on every recomposition with the current value cast to PendingDelete?.
    ConfirmDeleteDialog(pendingDelete.value as PendingDelete?) { pendingDelete.value = null }
}

/** The holding form: title ZetaTag 6, fields ScreenContentLambda mode 1, Add (BoxContent, which saves through AddAssetAction). */
@Composable
private fun AddHolding(vm: MainViewModel, currency: String, open: MutableState<Boolean>) {
    // The fields are held as Any? because ScreenContentLambda and BoxContent take untyped states.
    val type = remember { mutableStateOf<Any?>("STOCKS") }
    val symbol = remember { mutableStateOf<Any?>("") }
    val name = remember { mutableStateOf<Any?>("") }
    val exchange = remember { mutableStateOf<Any?>("") }
    val quantity = remember { mutableStateOf<Any?>("") }
    val buyPrice = remember { mutableStateOf<Any?>("") }
    val currentPrice = remember { mutableStateOf<Any?>("") }
    // In the confirm button an unreadable price parses to 0 and an unreadable quantity to NaN. A
    // quantity of "abc" with an empty buy price therefore reaches BoxContent as NaN units and 0
    // minor units.
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = uncheckedCast<@Composable () -> Unit>(ZetaTag(6)),
        text = uncheckedCast<@Composable () -> Unit>(ScreenContentLambda(currency, type, symbol, name, exchange, quantity, buyPrice, currentPrice, 1)),
        confirmButton = {
            val buyMinor = CurrencyFormatter.parseMinorUnitsLocale(buyPrice.value as String, currency) ?: 0L
            val currentMinor = CurrencyFormatter.parseMinorUnitsLocale(currentPrice.value as String, currency) ?: 0L
            val units = (quantity.value as String).trim().toDoubleOrNull() ?: Double.NaN
            uncheckedCast<@Composable () -> Unit>(BoxContent(currentMinor, buyMinor, vm, units, currency, true,
                uncheckedCast(symbol), uncheckedCast(name), uncheckedCast(type), uncheckedCast(exchange), open))()
        },
        dismissButton = { TextButton({ open.value = false }) { DialogActionContent(10)(this) } },
    )
}

/**
 * A holding's price editor: title and field label PriceEditContent, Save Price (SectionActions case 4) stores the price and
 * closes; Delete (UiActionLambda case 7) closes it and asks in [pendingDelete] to delete the holding.
 */
@Composable
private fun PriceEditor(vm: MainViewModel, holding: HoldingEntity, selected: MutableState<Any?>, pendingDelete: MutableState<Any?>) {
    // The text is keyed on the holding's id, so picking another holding starts from an empty
    // field.
    val price = remember(holding.id) { mutableStateOf("") }
    // The text is parsed in the holding's own currency on each recomposition, and unreadable text
    // becomes 0 for SectionActions.
    val priceMinor = CurrencyFormatter.parseMinorUnitsLocale(price.value, holding.currency) ?: 0L
    // Dismissing the editor clears selected, which removes the editor from composition.
    AlertDialog(
        onDismissRequest = { selected.value = null },
        title = uncheckedCast<@Composable () -> Unit>(PriceEditContent(holding, 1)),
        text = {
            OutlinedTextField(price.value, { price.value = it }, label = uncheckedCast<@Composable () -> Unit>(PriceEditContent(holding, 0)), singleLine = true)
        },
        confirmButton = { uncheckedCast<@Composable () -> Unit>(SectionActions(priceMinor, holding, selected, vm))() },
        dismissButton = {
            Row {
                // UiActionLambda case 7 receives the holding, the view model and both states it
                // changes.
                TextButton(uncheckedCast(UiActionLambda(owner = holding, param = vm, stateValue = pendingDelete, extraState = selected, caseIndex = 7))) {
                    ActionButtonContent(6).invoke(this, currentComposer, 0)
                }
                // This button only closes the editor, leaving pendingDelete untouched.
                TextButton({ selected.value = null }) { DialogActionContent(7)(this) }
            }
        },
    )
}
