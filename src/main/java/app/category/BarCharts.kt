package app.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.raltezo.ui.uncheckedCast
import app.ui.components.WeeklyBarChart

/** The paired in/out bar chart as the lowered summary cards call it (SummaryItems' cash flow over time). */
object BarCharts {
    /** [groups]' bars, legend [firstLabel]/[secondLabel], amounts in [format]; bit 5 of [defaults] leaves [height] (dp) out. */
    fun showBarChart(groups: List<BarGroup>, firstLabel: String, secondLabel: String, format: (Long) -> String, modifier: Any?,
                     height: Float, composer: Composer, changed: Int, defaults: Int) {
        val chart: @Composable () -> Unit =
            { WeeklyBarChart(groups, firstLabel, secondLabel, format, if (defaults and 32 != 0) 140 else height.toInt()) }
        uncheckedCast<(Composer, Int) -> Unit>(chart)(composer, 0)
    }
}
