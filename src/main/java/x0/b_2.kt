package x0

import androidx.compose.ui.graphics.vector.ImageVector

/** R8's holder of the outlined widgets icon, built once by the privacy settings' widget row (SecuritySettings). */
object b_2 {
    @JvmField
    var a: ImageVector? = null
}
