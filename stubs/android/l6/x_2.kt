package l6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Payment
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Bridge for R8's merged statics: `w()` is the material-icons `Icons.Filled.Close` getter, `v()` `Icons.Outlined.Payment`
 * (the payment-detection switch).
 */
object x_2 {
    @JvmStatic
    fun w(): ImageVector = Icons.Filled.Close

    @JvmStatic
    fun v(): ImageVector = Icons.Outlined.Payment

    /** `k`: the lazily built `Icons.Outlined.UnfoldLess` cache field (AppBarContent's collapse icon). */
    @JvmField
    var k: ImageVector? = null
}
