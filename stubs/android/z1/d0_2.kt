package z1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

/** The colours of a list of boxed colours (`z1.t_2` or Color), as R8's gradient constructors take them. */
internal fun colorsOf(colors: List<*>): List<Color> = colors.map { if (it is t_2) Color(it.a.toULong()) else it as Color }

private fun offsetOf(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/**
 * Bridge for ui-graphics' `LinearGradient(colors, stops, start, end)` as R8 kept its constructor (`d0_2(start, end, stops,
 * colors)`, offsets packed, tile mode Clamp); the real constructor takes value classes (unreachable from Java).
 */
class d0_2(start: Long, end: Long, stops: List<Float>?, colors: List<*>) : ShaderBrush() {
    private val gradient = (if (stops == null) Brush.linearGradient(colorsOf(colors), offsetOf(start), offsetOf(end))
        else Brush.linearGradient(*stops.zip(colorsOf(colors)).toTypedArray(), start = offsetOf(start), end = offsetOf(end))) as ShaderBrush

    override fun createShader(size: Size) = gradient.createShader(size)
}

/** Bridge for ui-graphics' `SweepGradient(center, colors, stops)` as R8 kept it: `q0_2(colors)`, centred, no stops. */
class q0_2(colors: List<*>) : ShaderBrush() {
    private val gradient = Brush.sweepGradient(colorsOf(colors)) as ShaderBrush

    override fun createShader(size: Size) = gradient.createShader(size)
}
