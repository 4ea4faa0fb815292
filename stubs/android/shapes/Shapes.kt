package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `CIRCLE` is CircleShape. */
object Shapes {
    @JvmField
    val CIRCLE: Shape = CircleShape

    /** `rounded(r)`: RoundedCornerShape(r.dp) (app/category/ButtonRowLambda.java). */
    @JvmStatic
    fun rounded(radius: Float): androidx.compose.foundation.shape.RoundedCornerShape =
        androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(radius))
}
