package z1

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Bridge for ui-graphics RectangleShapeKt as R8 merged it: `b` is `RectangleShape`. */
object z_2 {
    @JvmField
    val b: Shape = RectangleShape
}
