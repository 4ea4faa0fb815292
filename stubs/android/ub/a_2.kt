package ub

import androidx.compose.material.icons.outlined.Visibility

import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for R8's merged statics: `b` is the lazily built `Icons.Outlined.AccountTree` cache field. */
object a_2 {
    @JvmField
    var b: ImageVector? = null

    /** `w()`: the material-icons `Icons.Outlined.Visibility` getter (the Show amounts toggle). */
    @JvmStatic
    fun w(): ImageVector = androidx.compose.material.icons.Icons.Outlined.Visibility
}
