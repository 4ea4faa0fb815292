package app.util

import androidx.compose.material.icons.filled.Person

import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** R8's merged statics under the invented name app.util.CollectionUtils: `sp(n)` is TextUnitKt.getSp(int), packed as its Long;
 * `fontSize(n)` the same as a TextUnit; `selectionOf(e)` is kotlin's one-element setOf(e); `listOf(a)` its listOf(vararg); `removeIcon()` is
 * material-icons' `Icons.Filled.Close`. */
object CollectionUtils {
    @JvmStatic
    fun sp(value: Int): Long = cd.l_2.z(value)

    @JvmStatic
    fun fontSize(value: Int): TextUnit = value.sp
    /** `colorOf(n)`: the same packed `n.sp` (the label texts' font size). */
    @JvmStatic
    fun colorOf(value: Int): Long = cd.l_2.z(value)

    /** `checkIcon()`: the material-icons `Icons.Filled.Check` getter (a selected row's check). */
    @JvmStatic
    fun checkIcon(): androidx.compose.ui.graphics.vector.ImageVector = cd.l_2.r()

    /** `deleteIcon()`: the material-icons `Icons.Filled.Delete` getter. */
    @JvmStatic
    fun deleteIcon(): androidx.compose.ui.graphics.vector.ImageVector = cd.l_2.s()

    /** `listOf(array)`: kotlin's `listOf(vararg elements)` (CollectionsKt.listOf(Object[])). */
    @JvmStatic
    fun <T> listOf(elements: Array<T>): List<T> = elements.asList()

    @JvmStatic
    fun selectionOf(element: Any?): Set<Any?> = setOf(element)

    @JvmStatic
    fun removeIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Close

    /** `textSize(n)`: n.sp packed, as [sp]. */
    @JvmStatic
    fun textSize(value: Int): Long = sp(value)

    /** `asList(a, ...)`: kotlin's listOf(vararg) (app/category/ComposeContentLambda.kt kind 19). */
    @JvmStatic
    fun <T> asList(vararg items: T): List<T> = items.toList()
    /** `icon()`: the payee field's icon (material-icons `Icons.Filled.Person`, ContentLambda2 kind 15). */
    @JvmStatic
    fun icon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Person
}
