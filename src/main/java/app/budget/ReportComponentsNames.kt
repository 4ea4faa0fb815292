@file:Suppress("EXPOSED_RECEIVER_TYPE")

package app.budget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.finance.AnalyticsBundle
import app.finance.AnalyticsDateRange
import app.finance.BreakdownItem
import app.ledger.model.CategoryEntity
import app.raltezo.ui.uncheckedCast

// The own pieces app/budget/ReportComponents.kt names in its package, written from what it passes and reads.

/** The report cards' money settings: the analytics formatter, its currency the base one amounts convert to. */
typealias ReportSettings = CurrencyFormatter

val CurrencyFormatter.baseCurrency: String get() = currency

/** One column of [statRow]: a label over a value, the value in its colour or the primary text colour. */
typealias StatItem = Figure

// The spending breakdowns by mode (0 parent categories, 1 subcategories, 2 labels) and the report range.
val AnalyticsBundle.topLevelBreakdown: List<BreakdownItem> get() = spendingByParentCategory
val AnalyticsBundle.secondBreakdown: List<BreakdownItem> get() = spendingBySubcategory
val AnalyticsBundle.thirdBreakdown: List<BreakdownItem> get() = spendingByLabels
val AnalyticsDateRange.start: Long get() = startEpochMs
val AnalyticsDateRange.end: Long get() = endEpochMs
val BreakdownItem.amount: Long get() = amountMinor
val BreakdownItem.share: Float get() = ratio
val CategoryEntity.deletedAt: Long? get() = deletedAtEpochMs

/** [reportCard] with its content as its callers build it, a remembered ComposableLambda. */
fun reportCard(
    title: String?, subtitle: String?, titleColor: Long, caption: String?, content: ComposableLambda?,
    composer: Composer, changed: Int, defaultMask: Int,
) = reportCard(title, subtitle, titleColor, caption, uncheckedCast<sb.g_2?>(content), composer, changed, defaultMask)

// Restart lambdas: each draws its composable again with the arguments it was drawn with.
class LabeledValueRestart(
    val label: String, val value: String, val fraction: Float, val barColor: Long, val subtitle: String?,
    val valueColor: Long, val changed: Int, val defaultMask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        labeledValue(label, value, fraction, barColor, subtitle, valueColor, composer, c1.s_2.F(changed or 1), defaultMask)
}

class ReportCardRestart(
    val title: String?, val subtitle: String?, val titleColor: Long, val caption: String?, val content: sb.g_2?,
    val changed: Int, val defaultMask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        reportCard(title, subtitle, titleColor, caption, content, composer, c1.s_2.F(changed or 1), defaultMask)
}

class ProgressBarRestart(val fraction: Float, val color: Long, val modifier: s1.q_2?, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = progressBar(fraction, color, modifier, composer, c1.s_2.F(changed or 1))
}

class ExpandableList(
    val items: List<*>, val visibleCount: Int, val showDividers: Boolean, val itemContent: m1.g_2, val changed: Int,
    val defaultMask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        expandableList(items, visibleCount, showDividers, itemContent, composer, c1.s_2.F(changed or 1), defaultMask)
}
