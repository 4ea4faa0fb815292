package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `CIRCLE` is CircleShape. */
object Shapes {
    @JvmField
    val CIRCLE: Shape = CircleShape
}
