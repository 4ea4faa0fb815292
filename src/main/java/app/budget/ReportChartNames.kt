package app.budget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.BreakdownItem
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme

// The report widgets' names app/ui/screens/ComposeContentLambda.kt calls (its `ReportComponentsKt.X`, `ChartFigure`,
// the formatter's `ofSigned`/`config`), handed on to app/budget/ReportComponents.kt's widgets. `ReportComponentsKt` is
// a typealias because the JVM name belongs to ReportComponents.kt's own file class, which Java callers reach.

/** A chart's figure row entry: a label, its formatted value and an optional colour. */
typealias ChartFigure = Figure

fun CurrencyFormatter.ofSigned(minor: Long): String = formatSignedAmount(minor)

/** The currency the formatter writes amounts in (what the spending heatmap is labelled with). */
val CurrencyFormatter.config: String get() = currency

typealias ReportComponentsKt = ReportComponentNames

object ReportComponentNames {
    /** The spending-by-category card as DispatchLambda kind 13 redraws it: [spendingByCategoryCard]. */
    fun ReportSummary(summary: app.finance.AnalyticsBundle, source: c2.a_2, formatter: CurrencyFormatter, composer: Composer, changed: Int) =
        spendingByCategoryCard(summary, source, formatter, composer, changed)

    /** The line a chart shows in its place when there is nothing to draw. */
    fun EmptyChartMessage(text: String, composer: Composer, changed: Int) {
        val message: @Composable () -> Unit = {
            Text(text, Modifier.fillMaxWidth().padding(vertical = 12.dp), color = AppTheme.textMuted, fontSize = 13.sp, textAlign = TextAlign.Center)
        }
        uncheckedCast<(Composer, Int) -> Unit>(message)(composer, 0)
    }

    fun LegendRow(color: Long, name: String, value: String, share: String, composer: Composer, changed: Int) =
        legendRow(color, name, value, share, composer, changed)

    fun SummaryRows(items: Array<ChartFigure>, composer: Composer, changed: Int) = statRow(items, composer, changed)

    fun ComparisonRow(label: String, now: String, before: String, change: Float?, higherIsBetter: Boolean, composer: Composer, changed: Int) =
        comparisonRow(label, now, before, change, higherIsBetter, composer, changed)

    fun BreakdownList(items: List<*>, visibleCount: Int, showDividers: Boolean, itemContent: m1.g_2, composer: Composer, changed: Int,
                      defaultMask: Int) = expandableList(items, visibleCount, showDividers, itemContent, composer, changed, defaultMask)

    /** app/category/ContentLambda5.kt kind 7's header. */
    fun reportHeader(first: String?, second: String?, items: List<String>, onFirst: () -> Unit, onSecond: () -> Unit, composer: Composer, changed: Int) =
        app.category.reportHeaderContent(first, second, items, onFirst, onSecond, composer, changed)
}
