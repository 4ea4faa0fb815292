package f8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Bridge for R8's merged statics `f8.f`: `n` is a material-icons cache field (the settings' Translate icon, which the
 * caller builds once and stores there), `V()` the `Icons.Outlined.Notifications` getter.
 */
object f {
    @JvmField
    var n: ImageVector? = null

    @JvmStatic
    fun V(): ImageVector = Icons.Outlined.Notifications
}
