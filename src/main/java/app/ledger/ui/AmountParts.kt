package app.ledger.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.finance.CurrencyFormatter
import app.theme.AppTheme

// The amount field's pieces (TransactionAmountContent) that no file holds.

/** The amount's display style: bold, in tabular figures. */
val AppTheme.amountDisplayTextStyle: TextStyle get() = TextStyle(fontWeight = FontWeight.Bold, fontFeatureSettings = "tnum")

/** The amount field's change: only digits and one decimal point are kept. */
class ComposeCallbackHolder(private val currencyCode: String, private val amount: androidx.compose.runtime.MutableState<Any?>, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        val kept = StringBuilder()
        for (c in text.toString()) if (c.isDigit() || (c == '.' && '.' !in kept)) kept.append(c)
        amount.value = kept.toString()
        return Unit
    }
}

/** The field's prefix: the sign and the currency symbol in the amount's colour. */
class AmountPrefix(private val color: Long, private val sign: String, private val currencyCode: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(sign + CurrencyFormatter.currencySymbol(currencyCode), color = Color(color.toULong()))
    }
}

/** Quick amounts under the field: a tap puts that whole amount in. */
class AmountChipsContent(
    private val currencyCode: String, private val amount: androidx.compose.runtime.MutableState<Any?>, private val epochMillis: Long, private val symbol: String,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        for (value in listOf("100", "500", "1000", "2000")) {
            FilterChip(amount.value == value, { amount.value = value }, { Text(symbol + value) })
        }
    }
}
