/*
 * Draws a forecast chart into a DrawScope: a translucent band between each point's highMinor and
 * lowMinor values, a dashed zero line when the range spans zero, and a solid line with an end dot
 * along lowMinor. Points are spread evenly across the width, and every y coordinate comes from
 * valueToY with the same startOffset and scale, so the band, the zero line and the line share one
 * vertical mapping.
 */
package app.category

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.finance.ForecastPoint
import app.theme.SapphireBlue

class ChartPathDrawer(
    private val points: List<ForecastPoint>,
    private val startOffset: Long,
    private val endOffset: Long,
    private val scale: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The first point sits at x=0 and the last at the right edge; for example, 5 points on
            // a 400px canvas give a step of 100, so x = 0, 100, 200, 300, 400.
            val step = size.width / (points.size - 1)

            // Band: forward along one bound, back along the other
            val bandPath = Path()
            bandPath.moveTo(0f, valueToY(this, startOffset, scale, points.first().highMinor))
            points.forEachIndexed { index, point ->
                bandPath.lineTo(index * step, valueToY(this, startOffset, scale, point.highMinor))
            }
            // Walking back from the last index along lowMinor turns the outline into one polygon,
            // and close() joins the first lowMinor back to the starting highMinor.
            for (index in points.size - 1 downTo 0) {
                bandPath.lineTo(index * step, valueToY(this, startOffset, scale, points[index].lowMinor))
            }
            bandPath.close()
            drawPath(bandPath, color = SapphireBlue.copy(alpha = 0.16f))

            // Dashed zero line when the range crosses zero
            if (startOffset < 0L && endOffset > 0L) {
                drawLine(
                    color = SapphireBlue.copy(alpha = 0.7f),
                    start = Offset(0f, valueToY(this, startOffset, scale, 0L)),
                    end = Offset(size.width, valueToY(this, startOffset, scale, 0L)),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(12.0f, 10.0f), 0.0f),
                )
            }

            val linePath = Path()
            points.forEachIndexed { index, point ->
                if (index == 0) {
                    linePath.moveTo(0f, valueToY(this, startOffset, scale, point.lowMinor))
                } else {
                    linePath.lineTo(index * step, valueToY(this, startOffset, scale, point.lowMinor))
                }
            }
            drawPath(
                linePath,
                color = SapphireBlue,
                style = Stroke(
                    width = 2.dp.toPx(),
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round,
                ),
            )
            // The dot marks the final point at the right edge, on the same lowMinor value where
            // the line ends.
            drawCircle(
                color = SapphireBlue,
                radius = 4.dp.toPx(),
                center = Offset(size.width, valueToY(this, startOffset, scale, points.last().lowMinor)),
            )
        }
    }
}
