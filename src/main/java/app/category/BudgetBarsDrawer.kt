/*
 * Draws a two-series bar chart onto a Compose DrawScope, and since the class is itself a function
 * of DrawScope, an instance can be passed wherever a draw lambda is expected. The width is split
 * evenly into one slot per entry of segments, and the slot at startSlot gets a rounded background
 * highlight. Two guide lines are drawn next, then each slot's first and second amounts as
 * side-by-side bars scaled against maxValue. The baseline is drawn last, so it lies over the
 * bottom edges of the bars.
 */
package app.category

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.min

class BudgetBarsDrawer(
    private val segments: ArrayList<BarGroup>,
    private val backgroundColor: Color,
    private val startSlot: Int,
    private val dividerColor: Color,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val maxValue: Long,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            val slotWidth = size.width / segments.size
            val barGap = 2.dp.toPx()
            // Each bar is capped at 14dp, and otherwise two bars and three gaps fill the slot: a
            // 40px slot with 4px gaps gives (40 - 12) / 2 = 14px, while a 20px slot gives 4px; the
            // 1px floor keeps very narrow slots drawable even if the bars then overlap.
            var barWidth = min(14.dp.toPx(), (slotWidth - 3 * barGap) / 2.0f)
            if (barWidth < 1.0f) {
                barWidth = 1.0f
            }
            // The radius is limited to half the bar width, so the rounded top corners never exceed
            // the bar itself.
            val cornerPx = min(4.dp.toPx(), barWidth / 2.0f)
            val cornerRadius = CornerRadius(cornerPx, cornerPx)
            // Bars stand on this height, which is also the y of the baseline, leaving 1dp below
            // for the baseline stroke.
            val usableHeight = size.height - 1.dp.toPx()
            // Highlight behind the selected slot
            val highlightRadius = 6.dp.toPx()
            drawRoundRect(
                color = backgroundColor,
                topLeft = Offset(startSlot * slotWidth, 0.0f),
                size = Size(slotWidth, size.height),
                cornerRadius = CornerRadius(highlightRadius, highlightRadius),
            )
            // The guide lines sit at the top, where an amount equal to maxValue reaches, and at
            // half height.
            for (fraction in listOf(0.0f, 0.5f)) {
                val y = fraction * usableHeight
                drawLine(
                    dividerColor,
                    Offset(0.0f, y),
                    Offset(size.width, y),
                    1.dp.toPx(),
                )
            }
            // In each slot the primary bar ends half a gap left of the slot centre and the
            // secondary bar starts half a gap right of it.
            segments.forEachIndexed { slot, segment ->
                val xCenter = slotWidth / 2.0f + slot * slotWidth
                val halfGap = barGap / 2.0f
                listOf(
                    Triple(segment.first, primaryColor, xCenter - halfGap - barWidth),
                    Triple(segment.second, secondaryColor, xCenter + halfGap),
                ).forEach { (amount, color, x) ->
                    if (amount > 0L) {
                        // The height is proportional to maxValue: an amount of 50 with maxValue
                        // 200 and 100px usable height gives 25px; nonzero amounts below 2dp are
                        // raised to 2dp so they stay visible, and zero or negative amounts draw
                        // nothing.
                        var barHeight = amount.toFloat() / maxValue * usableHeight
                        val minHeight = 2.dp.toPx()
                        if (barHeight < minHeight) {
                            barHeight = minHeight
                        }
                        val path = Path()
                        // The top is measured from the baseline, so bars grow upward.
                        val rect = Rect(Offset(x, usableHeight - barHeight), Size(barWidth, barHeight))
                        // Only the top corners are rounded
                        path.addRoundRect(
                            RoundRect(
                                rect.left,
                                rect.top,
                                rect.right,
                                rect.bottom,
                                cornerRadius,
                                cornerRadius,
                                CornerRadius.Zero,
                                CornerRadius.Zero,
                            ),
                        )
                        drawPath(path, color)
                    }
                }
            }
            // This stroke is 1.5dp, thicker than the guide lines.
            drawLine(
                dividerColor,
                Offset(0.0f, usableHeight),
                Offset(size.width, usableHeight),
                1.5.dp.toPx(),
            )
        }
    }
}
