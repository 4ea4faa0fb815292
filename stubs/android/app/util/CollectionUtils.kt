package app.util

/** R8's merged statics under the invented name app.util.CollectionUtils: `sp(n)` is TextUnitKt.getSp(int), packed as its Long. */
object CollectionUtils {
    @JvmStatic
    fun sp(value: Int): Long = cd.l_2.z(value)

    /** `colorOf(n)`: the same packed `n.sp` (the label texts' font size). */
    @JvmStatic
    fun colorOf(value: Int): Long = cd.l_2.z(value)

    /** `deleteIcon()`: the material-icons `Icons.Filled.Delete` getter. */
    @JvmStatic
    fun deleteIcon(): androidx.compose.ui.graphics.vector.ImageVector = cd.l_2.s()

    /** `fontSize(n)`: the same TextUnitKt.getSp(int), as the TextUnit Kotlin callers pass. */
    @JvmStatic
    fun fontSize(value: Int): androidx.compose.ui.unit.TextUnit = androidx.compose.ui.unit.TextUnit(value.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp)
}
