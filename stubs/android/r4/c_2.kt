package r4

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Bridge for ui-graphics' `Brush.verticalGradient(colors)` as R8 left it (`r4.c_2.a(colors)`, the colours boxed as `z1.t_2`). */
object c_2 {
    @JvmStatic
    fun a(colors: List<*>): Brush = Brush.verticalGradient(colors.map { Color((it as z1.t_2).a.toULong()) })
}
