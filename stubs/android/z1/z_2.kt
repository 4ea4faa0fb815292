package z1

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Bridge for ui-graphics RectangleShapeKt and ColorKt as R8 merged them: `b` is `RectangleShape`, `c(argb)` `Color(argb)`. */
object z_2 {
    /** ColorKt's `Color(argb: Int)` as its packed value. */
    @JvmStatic
    fun c(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    @JvmField
    val b: Shape = RectangleShape
}
