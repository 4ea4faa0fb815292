package symbols

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `checkBox()` is the material-icons `Icons.Filled.CheckBox` getter (a multi-select row's mark). */
object CheckIcons {
    @JvmStatic
    fun checkBox(): ImageVector = Icons.Filled.CheckBox
}
