package app.ui.brush

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BlurOn
import androidx.compose.material.icons.outlined.PrivacyTip
import androidx.compose.ui.graphics.vector.ImageVector

/** The privacy settings' row icons (SecuritySettings): "Hide in recent apps" and "Ad privacy choices". */
object VectorDefaults {
    @JvmStatic
    fun blur(): ImageVector = Icons.Outlined.BlurOn

    @JvmStatic
    fun privacy(): ImageVector = Icons.Outlined.PrivacyTip
}
