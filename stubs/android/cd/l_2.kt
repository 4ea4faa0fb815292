@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cd

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.sp

/**
 * Bridge for R8's merged statics: `z(n)` is `n.sp` as TextUnit's packed Long (JVM `TextUnitKt.getSp(int)`),
 * `r()` the material-icons `Icons.Filled.Check` getter, `O(s)` is `s.trim()` as a String,
 * `J(values)` is `listOf(*values)`.
 */
object l_2 {
    /** `s()`: the material-icons `Icons.Filled.Delete` getter (a delete/remove icon button). */
    @JvmStatic
    fun s(): ImageVector = Icons.Filled.Delete

    @JvmStatic
    fun z(value: Int): Long = value.sp.packedValue

    @JvmStatic
    fun r(): ImageVector = Icons.Filled.Check

    @JvmStatic
    fun O(value: String): String = value.trim()

    @JvmStatic
    fun J(vararg values: Any?): List<Any?> = listOf(*values)
    /** `w(list)`: kotlin-stdlib's `list.lastIndex`. */
    @JvmStatic
    fun w(list: List<*>): Int = list.lastIndex
}
