package z0

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's `z0.l6_2` (material3 ProgressIndicatorKt): `b` is `LinearProgressIndicator(progress, modifier, color,
 * trackColor, strokeCap, gapSize, drawStopIndicator)` (JVM `LinearProgressIndicator-GJbTh5U`), colours packed, the
 * stroke cap as its Int value, the gap in dp; the lowered callers pass every argument.
 */
object l6_2 {
    @JvmStatic
    fun b(
        progress: () -> Any?, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: (Any?) -> Any?, composer: Composer, changed: Int,
    ) {
        val bar: @Composable () -> Unit = {
            LinearProgressIndicator(
                progress = { progress() as Float }, modifier = modifier ?: Modifier, color = Color(color.toULong()),
                trackColor = Color(trackColor.toULong()), strokeCap = when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
                gapSize = gapSize.dp, drawStopIndicator = { drawStopIndicator(this) },
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(bar).invoke(composer, 0)
    }
}
