package reports

import androidx.compose.runtime.Composer
import app.budget.CurrencyFormatter
import app.budget.labeledValue
import app.category.Card
import app.finance.BreakdownItem

/**
 * A breakdown row of the report lists (ComposeContentLambda kind 19): the item's name and amount over a bar filled
 * to its share of [scale] (the list's largest amount), in the item's colour.
 */
class BreakdownRowContent(private val formatter: CurrencyFormatter, private val scale: Long, private val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        val row = item as BreakdownItem
        val color = Card.parseColor(0xFF888888L shl 32, row.colorHex).value.toLong()
        labeledValue(row.name, formatter.formatAmount(row.amountMinor), row.amountMinor.toFloat() / scale, color, null, 0L,
            composer as Composer, 0, 0x30)
        return Unit
    }
}
