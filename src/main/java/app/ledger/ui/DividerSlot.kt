package app.ledger.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.finance.AnalyticsCalculator
import app.finance.CurrencyFormatter
import app.finance.CurrencyRates
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.HoldingEntity
import app.raltezo.ui.uncheckedCast
import java.util.Locale

/**
 * The investments screen (route "invest", ScaffoldRouteLambda variant 0): the portfolio total of the view model's
 * holdings (AnalyticsCalculator.summarizeHoldings, in the base currency) with the gain against the cost basis in the
 * words of PortfolioValueContent, then one row per holding valued at its entered price. "Add Holding" opens the
 * holding form, which AddAssetAction checks and saves; a holding's Update enters its current price. [onOpenDrawer] is the header's menu button,
 * [onOpenSettings] its settings button.
 */
@Composable
fun DividerSlot(viewModel: MainViewModel, onOpenDrawer: () -> Any?, onOpenSettings: () -> Any?) {
    val holdings by viewModel.holdings.collectAsState()
    val session by viewModel.session.collectAsState()
    val currency = session.baseCurrency
    val masked = session.hideBalances
    val portfolio = remember(holdings, currency) { AnalyticsCalculator.summarizeHoldings(currency, holdings) }
    val adding = remember { mutableStateOf(false) }
    val pricing = remember { mutableStateOf<HoldingEntity?>(null) }

    Column(Modifier.fillMaxSize()) {
        SlotHeader(Strings.localized("Investments"), onOpenDrawer, onOpenSettings)
        TextButton(onClick = { adding.value = true }, modifier = Modifier.padding(horizontal = 8.dp)) {
            Text("+ " + Strings.getString("Add Holding"))
        }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(Strings.getString("Total Portfolio Value"), style = MaterialTheme.typography.labelMedium)
            Text(
                CurrencyFormatter.formatMoney(portfolio.totalValueMinor, currency, false, masked),
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold,
            )
            if (holdings.isEmpty()) {
                Text(Strings.getString("No holdings yet"))
            } else {
                val gainText = CurrencyFormatter.formatMoney(portfolio.gainValueMinor, currency, true, masked)
                val percentText = String.format(
                    Locale.US, "%s%.2f%%", if (portfolio.gainPercent >= 0.0) "+" else "", portfolio.gainPercent,
                )
                Text(Strings.getString("%s (%s) vs Cost Basis", gainText, percentText))
                Text(
                    Strings.getString("Cost Basis: %s", CurrencyFormatter.formatMoney(portfolio.totalCostMinor, currency, false, masked)),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        if (holdings.isEmpty()) {
            Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(Strings.localized("No holdings tracked"), fontWeight = FontWeight.SemiBold)
                Text(Strings.localized("Tap + Add Holding above to track stocks, crypto, or FX reserves."))
            }
        } else {
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                items(holdings, key = { it.id }) { holding ->
                    // The holding alone through summarizeHoldings: quantity times the entered price, in its own currency.
                    val valueMinor = AnalyticsCalculator.summarizeHoldings(holding.currency, listOf(holding)).totalValueMinor
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(Modifier.weight(1f)) {
                            Text(holding.symbol, fontWeight = FontWeight.SemiBold)
                            Text(
                                listOf(holding.name, holding.assetClass, holding.exchange).filter { it.isNotBlank() }
                                    .joinToString(" • "),
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        Column(horizontalAlignment = Alignment.End) {
                            Text(CurrencyFormatter.formatMoney(valueMinor, holding.currency, false, masked))
                            if (holding.currency != currency) {
                                Text(
                                    "≈ " + CurrencyFormatter.formatMoney(
                                        CurrencyRates.convert(valueMinor, holding.currency, currency), currency, false, masked,
                                    ),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                        TextButton(onClick = { pricing.value = holding }) { Text(Strings.getString("Update")) }
                    }
                }
            }
        }
    }
    if (adding.value) AddHoldingDialog(viewModel, currency, adding)
    pricing.value?.let { PriceDialog(viewModel, it) { pricing.value = null } }
}

/**
 * The holding form with the labels of its content lambdas (ZetaTag, FieldLabelContent): symbol, name, asset class,
 * exchange, quantity, buy price and current price (which defaults to the buy price). Add hands the fields to
 * AddAssetAction, which refuses an invalid entry with its message and closes the form through [open].
 */
@Composable
private fun AddHoldingDialog(viewModel: MainViewModel, currency: String, open: MutableState<Boolean>) {
    val symbol = remember { mutableStateOf("") }
    val name = remember { mutableStateOf("") }
    val assetClass = remember { mutableStateOf("STOCKS") }
    val exchange = remember { mutableStateOf("") }
    val quantity = remember { mutableStateOf("") }
    val buyPrice = remember { mutableStateOf("") }
    val currentPrice = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text(Strings.getString("Add Holding")) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Field(symbol, Strings.getString("Symbol"), Strings.getString("Ticker / asset code"))
                Field(name, Strings.getString("Name (optional)"))
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((key, label) in listOf("STOCKS" to "Stocks", "CRYPTO" to "Crypto", "FOREX" to "Forex")) {
                        FilterChip(assetClass.value == key, { assetClass.value = key }, { Text(Strings.getString(label)) })
                    }
                }
                Field(exchange, Strings.getString("Exchange / Wallet (optional)"))
                Field(quantity, Strings.getString("Quantity"), "0")
                Field(buyPrice, Strings.localize("Avg Buy Price (%s)", currency))
                Field(currentPrice, Strings.localize("Current Price (%s, optional)", currency), Strings.getString("Defaults to buy price"))
            }
        },
        // The add-asset button (BoxContent): its action saves the holding and closes the dialog.
        confirmButton = {
            val buyMinor = CurrencyFormatter.parseMinorUnitsLocale(buyPrice.value, currency) ?: 0L
            val currentMinor = CurrencyFormatter.parseMinorUnitsLocale(currentPrice.value, currency) ?: 0L
            val addButton = BoxContent(
                currentMinor, buyMinor, viewModel, quantity.value.trim().toDoubleOrNull() ?: Double.NaN, currency, true,
                symbol, name, assetClass, exchange, open,
            )
            uncheckedCast<@Composable () -> Unit>(addButton)()
        },
        dismissButton = { TextButton(onClick = { open.value = false }) { Text(Strings.getString("Cancel")) } },
    )
}

/** The price editor of a holding, headed and labelled by its content lambdas (PriceEditContent 1 and 0). */
@Composable
private fun PriceDialog(viewModel: MainViewModel, holding: HoldingEntity, onClose: () -> Unit) {
    val price = remember(holding.id) { mutableStateOf("") }
    val priceMinor = CurrencyFormatter.parseMinorUnitsLocale(price.value, holding.currency)?.takeIf { it > 0L }
    AlertDialog(
        onDismissRequest = onClose,
        title = uncheckedCast<@Composable () -> Unit>(PriceEditContent(holding, 1)),
        text = {
            OutlinedTextField(
                value = price.value,
                onValueChange = { price.value = it },
                label = uncheckedCast<@Composable () -> Unit>(PriceEditContent(holding, 0)),
                singleLine = true,
            )
        },
        confirmButton = {
            TextButton(enabled = priceMinor != null, onClick = {
                viewModel.updateHoldingPrice(holding, priceMinor!!)
                onClose()
            }) { Text(Strings.getString("Save Price")) }
        },
        dismissButton = { TextButton(onClick = onClose) { Text(Strings.getString("Cancel")) } },
    )
}

@Composable
private fun Field(state: MutableState<String>, label: String, placeholder: String? = null) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        singleLine = true,
    )
}
