package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `BasicShapes.RECTANGLE` is RectangleShape, `ColorUtils.withAlpha(alpha, color)` Color.copy(alpha) on a packed colour. */
object BasicShapes {
    @JvmField
    val RECTANGLE: Shape = RectangleShape
}

object ColorUtils {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = z1.t_2.b(alpha, color)
}
