package app.ledger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.CurrencyFormatter
import app.ledger.model.ShoppingItemEntity

/**
 * The basket sheet's summary card (BasketPaymentSheet), written from its call: the basket's item names
 * and its total in minor units after [currencySymbol].
 */
@Composable
internal fun BasketSummary(total: Long, currencySymbol: String, items: ArrayList<*>) {
    Column(Modifier.padding(12.dp)) {
        Text(items.joinToString { (it as? ShoppingItemEntity)?.name ?: it.toString() }, fontSize = 12.sp)
        Text(currencySymbol + CurrencyFormatter.formatAmount(total, ""), fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
