package glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `expand()` is the material-icons `Icons.Filled.KeyboardArrowRight` getter (a folded row's toggle). */
object ExpandIcons {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun expand(): ImageVector = Icons.Filled.KeyboardArrowRight
}
