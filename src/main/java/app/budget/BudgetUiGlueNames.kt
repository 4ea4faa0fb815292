package app.budget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.finance.AccountBalanceRow
import app.finance.CategoryNetBalanceRow
import app.finance.PeriodMoverRow
import app.raltezo.ui.uncheckedCast
import kotlin.math.abs

// The analytics cards' names for app/budget/ReportComponents.kt's widgets (their `BudgetUiGlueKt` and the same
// names at top level), handed on to them.

fun showCaption(text: String?, composer: Composer, changed: Int) = sectionLabel(text, composer, changed)

fun showList(items: List<*>, visibleCount: Int, showDividers: Boolean, itemContent: m1.g_2, composer: Composer, changed: Int,
             defaultMask: Int) = expandableList(items, visibleCount, showDividers, itemContent, composer, changed, defaultMask)

fun showExpandableList(items: List<*>, visibleCount: Int, showDividers: Boolean, itemContent: m1.g_2, composer: Composer,
                       changed: Int, defaultMask: Int) = showList(items, visibleCount, showDividers, itemContent, composer, changed, defaultMask)

fun showSectionCard(title: String?, subtitle: String?, titleColor: Long, caption: String?, content: ComposableLambda?,
                    composer: Composer, changed: Int, defaultMask: Int) =
    reportCard(title, subtitle, titleColor, caption, content, composer, changed, defaultMask)

/** A report card with its summary rows and "Save CSV"/"Share" buttons (the analytics reports: chartCard). */
fun showSectionCard(title: String?, caption: String, rows: List<*>?, onDownload: () -> Unit, onShare: () -> Unit, composer: Composer,
                    changed: Int) = chartCard(title, caption, rows, uncheckedCast(onDownload), uncheckedCast(onShare), composer, changed)

fun showLegendItems(items: Array<Figure>, composer: Composer, changed: Int) = statRow(items, composer, changed)

fun showBeforeAfterComparison(label: String?, currentValue: String?, previousValue: String?, changePercent: Float?,
                              higherIsBetter: Boolean, composer: Composer, changed: Int) =
    comparisonRow(label, currentValue, previousValue, changePercent, higherIsBetter, composer, changed)

object BudgetUiGlueKt {
    fun showCaption(text: String?, composer: Composer, changed: Int) = app.budget.showCaption(text, composer, changed)
    fun showList(items: List<*>, visibleCount: Int, showDividers: Boolean, itemContent: m1.g_2, composer: Composer,
                 changed: Int, defaultMask: Int) =
        app.budget.showList(items, visibleCount, showDividers, itemContent, composer, changed, defaultMask)
    fun showSectionCard(title: String?, subtitle: String?, titleColor: Long, caption: String?, content: ComposableLambda?,
                        composer: Composer, changed: Int, defaultMask: Int) =
        app.budget.showSectionCard(title, subtitle, titleColor, caption, content, composer, changed, defaultMask)
    fun showBeforeAfterComparison(label: String?, currentValue: String?, previousValue: String?, changePercent: Float?,
                                  higherIsBetter: Boolean, composer: Composer, changed: Int) =
        app.budget.showBeforeAfterComparison(label, currentValue, previousValue, changePercent, higherIsBetter, composer, changed)
    fun amountColor(amount: Long, composer: Composer): Long = app.budget.amountColor(amount, composer)
    fun formatPercent(value: Float): String = app.budget.formatPercent(value)
}

/**
 * A bar row of the chart cards' lists (ChartCardContent): the row's name and signed amount over a bar of its
 * share of [biggest], coloured by the amount's sign. [kind] 0 reads an account's base balance, 1 a category's
 * net, 2 a period mover's change.
 */
class BarContent(val formatter: CurrencyFormatter, val biggest: Long, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        val (name, value) = when (kind) {
            0 -> (item as AccountBalanceRow).let { it.name to it.baseBalanceMinor }
            1 -> (item as CategoryNetBalanceRow).let { it.name to it.netMinor }
            else -> (item as PeriodMoverRow).let { it.name to it.deltaMinor }
        }
        val c = composer as Composer
        labeledValue(name, formatter.formatSignedAmount(value), abs(value).toFloat() / biggest, amountColor(value, c), null, 0L,
            c, 0, 0x30)
        return Unit
    }
}
