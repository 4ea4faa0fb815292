package app.ledger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import app.finance.CurrencyFormatter
import app.language.Strings
import app.theme.AppTheme
import app.theme.localColors
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToLong

/*
 * Members the first-budget prompt (BudgetPromptCard) calls and nothing held: its button's label, the amount
 * format with or without decimals, the palette's highlight and accent as packed colours, the amounts' style,
 * and the button's click that toggles the prompt's state (true opens the budget dialog).
 */

val LedgerComposables.createBudgetButtonContent: @Composable RowScope.() -> Unit
    get() = { Text(Strings.translate("Create budget")) }

/** [CurrencyFormatter.formatMoney], or without [showDecimals] the major amount rounded to a whole number. */
fun CurrencyFormatter.format(minorUnits: Long, currency: String, showDecimals: Boolean): String {
    if (showDecimals) return formatMoney(minorUnits, currency)
    val major = abs(minorUnits) / if (minorUnitDigits(currency) == 0) 1.0 else 100.0
    return (if (minorUnits < 0) "-" else "") + currencySymbol(currency) + String.format(Locale.US, "%,d", major.roundToLong())
}

fun AppTheme.highlightColor(composer: Composer): Long = composer.consume(localColors).highlight.value.toLong()

fun AppTheme.accentColor(composer: Composer): Long = composer.consume(localColors).accent.value.toLong()

val AppTheme.numericStyle: TextStyle get() = TextStyle(fontFeatureSettings = "tnum")

/** A click that flips a Boolean state (the prompt's Create budget: false to true opens the budget dialog). */
class StateToggleLambda(private val kind: Int, private val state: MutableState<Boolean>) : () -> Any? {
    override fun invoke(): Any? {
        state.value = !state.value
        return Unit
    }
}
