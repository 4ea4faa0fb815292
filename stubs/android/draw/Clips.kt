package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `clip(modifier, shape)` is Modifier.clip. */
object Clips {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
