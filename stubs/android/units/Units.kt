package units

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `sp(n)` the packed n.sp, `checkCircle()` the material-icons `Icons.Filled.CheckCircle` getter (a single-select row's mark). */
object Units {
    @JvmStatic
    fun sp(value: Int): Long = cd.l_2.z(value)

    @JvmStatic
    fun checkCircle(): ImageVector = Icons.Filled.CheckCircle
}
