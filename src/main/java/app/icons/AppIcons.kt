package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons under the names the privacy settings call them (SecuritySettings). */
object AppIcons {
    /** The app lock row's padlock. */
    @JvmStatic
    fun lock(): ImageVector = Icons.Outlined.Lock
}
