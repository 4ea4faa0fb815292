package r4

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Bridge for ui-graphics' `Brush.verticalGradient(colors)` as R8 left it (`r4.c_2.a(colors)`). */
object c_2 {
    @JvmStatic
    fun a(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}
