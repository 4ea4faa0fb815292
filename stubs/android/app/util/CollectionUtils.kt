package app.util

import androidx.compose.material.icons.filled.Close

/** R8's merged statics under the invented name app.util.CollectionUtils: `sp(n)` is TextUnitKt.getSp(int), packed as its Long;
 * `selectionOf(e)` is kotlin's one-element setOf(e); `removeIcon()` is material-icons' `Icons.Filled.Close`. */
object CollectionUtils {
    @JvmStatic
    fun sp(value: Int): Long = cd.l_2.z(value)

    @JvmStatic
    fun selectionOf(element: Any?): Set<Any?> = setOf(element)

    @JvmStatic
    fun removeIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Close

    /** `textSize(n)`: n.sp packed, as [sp]. */
    @JvmStatic
    fun textSize(value: Int): Long = sp(value)
}
