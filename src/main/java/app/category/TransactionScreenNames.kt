package app.category

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.finance.CurrencyFormatter
import app.finance.FinanceUtils
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme
import app.theme.localColors

// Written from the calls of TransactionScreenLambda (list rows, net header, convert-entire-list label).

/** The card surface (AppColors keeps it in `background`), packed. */
fun AppTheme.surface(composer: Composer): Long = composer.consume(localColors).background.value.toLong()

/** A selected row's surface: the accent container (AppColors' `secondary`), packed. */
fun AppTheme.highlightedSurface(composer: Composer): Long = composer.consume(localColors).secondary.value.toLong()

/** The row outline, packed. */
fun AppTheme.outline(composer: Composer): Long = composer.consume(localColors).outline.value.toLong()

/** A selected row's outline: the green accent (AppColors' `subtle`), packed. */
fun AppTheme.highlightedBorder(composer: Composer): Long = composer.consume(localColors).subtle.value.toLong()

/** The primary text colour (AppColors' `error`), packed. */
fun AppTheme.textPrimary(composer: Composer): Long = composer.consume(localColors).error.value.toLong()

/** The secondary text colour (AppColors' `inverse`), packed. */
fun AppTheme.textSecondary(composer: Composer): Long = composer.consume(localColors).inverse.value.toLong()

/** The green accent (AppColors' `subtle`), packed. */
fun AppTheme.accent(composer: Composer): Long = composer.consume(localColors).subtle.value.toLong()

/** The amounts' text style. */
val AppTheme.amountTextStyle: TextStyle get() = amountStyle

/** R8's default call of the count label: the plural is the singular with an "s". */
fun FinanceUtils.formatCount(count: Int, singular: String): String = formatCount(count, singular, singular + "s")

/** R8's default call of the amount formatter (mask 12: both flags at their defaults). */
fun CurrencyFormatter.formatAmount(minorUnits: Long, currency: String, first: Boolean, second: Boolean, mask: Int): String =
    formatAmount(minorUnits, currency)

/** A list row card's label (TransactionScreenLambda kind 0, the "none" row): bold while the row is selected. */
class CardLabelLambda(val selected: Boolean, val label: String, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Text(label, Modifier.padding(horizontal = 14.dp, vertical = 12.dp), color = AppTheme.textPrimary(),
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
        }
        uncheckedCast<(Composer, Int) -> Unit>(body)(composer as Composer, 0)
        return Unit
    }
}
