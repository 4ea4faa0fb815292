package app.util

import androidx.compose.material.icons.filled.Delete

/** R8's merged statics under the invented name app.util.CollectionUtils: `sp(n)` is TextUnitKt.getSp(int), packed as its Long. */
object CollectionUtils {
    @JvmStatic
    fun sp(value: Int): Long = cd.l_2.z(value)

    /** material-icons' `Icons.Filled.Delete` (the account sheet's delete button). */
    @JvmStatic
    fun deleteIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Delete
}
