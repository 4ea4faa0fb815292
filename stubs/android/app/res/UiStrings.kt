package app.res

import androidx.compose.ui.graphics.vector.ImageVector

/** R8-merged statics under an invented name (app/ui/ComposeContentLambda.kt): `deleteIcon()` Icons.Filled.Delete (`cd.l_2.s`), `sp(n)` n.sp packed (`cd.l_2.z`). */
object UiStrings {
    @JvmStatic
    fun deleteIcon(): ImageVector = cd.l_2.s()

    @JvmStatic
    fun sp(value: Int): Long = cd.l_2.z(value)
}
