package app.category

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.finance.Forecast
import app.finance.Story
import app.language.Strings
import app.raltezo.ui.uncheckedCast

// The story card's own names (IncomeEstimateContent): its title, the forecast's basis and days, the amount line,
// the next days' bars and the share button's label.

/** Shares the story as an image (the forecast share), over the card's share-in-progress and show-amounts states. */
fun ShareStoryAction(context: android.content.Context, story: Story, forecast: Forecast, hideAmounts: Boolean,
                     sharing: androidx.compose.runtime.MutableState<*>, showTotals: androidx.compose.runtime.MutableState<*>) =
    ShareForecastAction(context, story, forecast, hideAmounts, uncheckedCast(sharing), uncheckedCast(showTotals))

/** How far the forecast can be trusted: its readiness (learning, rough, good). */
val Forecast.basis: app.finance.ForecastReadiness get() = readiness

/** The expected money in hand on each coming day. */
val Forecast.dailyAmounts: List<Long> get() = points.map { it.expectedMinor }

/** The story's big symbol above its headline. */
val Story.rowsLabel: String get() = emoji
val Story.amount: Long? get() = figureMinor

object ForecastComposables {
    /** The card's title: the story's kind in words ("Month end"). */
    fun titleOf(story: Story): String = Strings.translate(story.kind.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() })

    fun AmountText(text: String, font: Any?, fontSize: Long, color: Long, modifier: Modifier, other: Any?, otherSize: Long,
                   composer: Composer, changed: Int) = Card.AmountText(text, font, fontSize, color, modifier, other, otherSize, composer, changed)

    /** One bar a day of [amounts] (money in hand), scaled to the largest; the amounts' size only, none below zero. */
    fun ForecastBars(amounts: List<*>, currency: String, hideAmounts: Boolean, composer: Composer, changed: Int) {
        val values = amounts.map { (it as Number).toLong().coerceAtLeast(0L) }
        val max = (values.maxOrNull() ?: 0L).coerceAtLeast(1L)
        val bars: @Composable () -> Unit = {
            Canvas(Modifier.fillMaxWidth().height(48.dp)) {
                val slot = size.width / values.size.coerceAtLeast(1)
                values.forEachIndexed { i, v ->
                    val h = size.height * v / max
                    drawRect(Color.White.copy(alpha = 0.7f), Offset(i * slot, size.height - h), Size(slot * 0.7f, h))
                }
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(bars)(composer, 0)
    }

    @JvmField val shareButtonContent: @Composable RowScope.() -> Unit = { Text(Strings.translate("Share")) }
}
