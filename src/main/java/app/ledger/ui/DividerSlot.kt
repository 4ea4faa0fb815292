package app.ledger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import java.util.Locale

/**
 * The investments screen (route "invest", ScaffoldRouteLambda variant 0): the portfolio total of the view model's
 * holdings (AnalyticsCalculator.summarizeHoldings, in the base currency) with the gain against the cost basis in the
 * words of PortfolioValueContent, then one row per holding valued at its entered price. [onOpenDrawer] is the
 * header's menu button, [onOpenSettings] its settings button.
 */
@Composable
fun DividerSlot(viewModel: MainViewModel, onOpenDrawer: () -> Any?, onOpenSettings: () -> Any?) {
    val holdings by viewModel.holdings.collectAsState()
    val session by viewModel.session.collectAsState()
    val currency = session.baseCurrency
    val masked = session.hideBalances
    val portfolio = remember(holdings, currency) { AnalyticsCalculator.summarizeHoldings(currency, holdings) }

    Column(Modifier.fillMaxSize()) {
        SlotHeader(Strings.localized("Investments"), onOpenDrawer, onOpenSettings)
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
                    }
                }
            }
        }
    }
}
