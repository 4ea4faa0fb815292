package app.budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.finance.AccountBalanceRow
import app.theme.AppColors

/** What the summary rows (SummaryRows) call and nothing held. */
fun CurrencyFormatter.of(minor: Long): String = formatAmount(minor)

val AccountBalanceRow.accountName: String get() = name

/** The chart fill colours of the palette ProvideTheme supplies. */
val AppColors.palette: List<z1.t_2> get() = recentFill.map { z1.t_2(it.value.toLong()) }

object SummaryWidgets {
    /**
     * One summary row: [label] and [value] on a line, a bar filled to [progress] in [color], then [subtitle] when there is one.
     * Bit 5 of [defaults] leaves [valueColor] out (the primary text colour).
     */
    fun showProgressRow(
        label: String, value: String, progress: Float, color: Long, subtitle: String?, valueColor: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(label, color = AppColors.TextPrimary)
                    Text(value, color = if (defaults and 32 != 0) AppColors.TextPrimary else Color(valueColor.toULong()))
                }
                LinearProgressIndicator(
                    progress = { progress.coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(color.toULong()),
                    trackColor = AppColors.ProgressTrack,
                )
                if (subtitle != null) Text(subtitle, color = AppColors.TextSecondary)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A summary section card: [title], its [value] in [valueColor], [subtitle] and the card's [content]. */
    fun showSectionCard(title: String?, value: String?, valueColor: Long, subtitle: String?, content: ComposableLambda?,
                        composer: Composer, changed: Int, defaults: Int) =
        app.budget.showSectionCard(title, value, valueColor, subtitle, content, composer, changed, defaults)

    fun pickAmountColor(amount: Long, composer: Composer): Long = amountColor(amount, composer)
    fun showLegend(entries: Array<Figure>, composer: Composer, changed: Int) = statRow(entries, composer, changed)
    fun showEmptyMessage(text: String, composer: Composer, changed: Int) = ReportComponentsKt.EmptyChartMessage(text, composer, changed)
}
