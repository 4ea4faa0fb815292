package z1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Bridge for ui-graphics `SolidColor(color)`, whose constructor takes the Color value class (unreachable from Java). */
class p0_2(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}
