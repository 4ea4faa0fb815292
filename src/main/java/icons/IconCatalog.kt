package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications

/** The icons the settings rows take by name (HomeScreenSections kind 3's notification switch). */
object IconCatalog {
    @JvmStatic fun notificationsIcon() = Icons.Filled.Notifications
}
