package iconset

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `collapse()` is the material-icons `Icons.Filled.KeyboardArrowDown` getter (an unfolded row's toggle). */
object CollapseIcons {
    @JvmStatic
    fun collapse(): ImageVector = Icons.Filled.KeyboardArrowDown
}
