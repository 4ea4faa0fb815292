package canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import painting.StrokePaint

/**
 * ui-graphics' CanvasDrawScope under the name androidx/activity/compose/b_2.kt gives it: `size()` its packed Size,
 * `strokePaint` its private cached stroke Paint (reached by reflection), `Canvas.drawLine` with packed Offsets.
 */
typealias CanvasScope = CanvasDrawScope

fun CanvasDrawScope.size(): Long = size.packedValue

private val strokeField = CanvasDrawScope::class.java.getDeclaredField("strokePaint").apply { isAccessible = true }

var CanvasDrawScope.strokePaint: StrokePaint?
    get() = (strokeField.get(this) as Paint?)?.let(::StrokePaint)
    set(value) = strokeField.set(this, value?.inner)

fun Canvas.drawLine(start: Long, end: Long, paint: StrokePaint) = drawLine(Offset(start), Offset(end), paint.inner)
