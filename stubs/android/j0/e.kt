package j0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Bridge for foundation's RoundedCornerShapeKt: `RoundedCornerShape(size: Dp)` (JVM `RoundedCornerShapeKt.RoundedCornerShape-0680j_4`, mangled). */
object e {
    /** Its static `CircleShape` (RoundedCornerShape(50%)). */
    @JvmField
    val a: RoundedCornerShape = androidx.compose.foundation.shape.CircleShape

    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic
    fun a(size: Int): RoundedCornerShape = a(size.toFloat())
}
