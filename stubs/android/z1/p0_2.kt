package z1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Bridge for ui-graphics `SolidColor(color)`, whose constructor takes the Color value class (unreachable from Java); `a` the colour. */
class p0_2(@JvmField val a: Long) {
    val brush = SolidColor(Color(a.toULong()))
}
