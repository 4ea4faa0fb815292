package app.icons

import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.ui.graphics.vector.ImageVector

/** R8's invented-package holder of material-icons' `Icons.Outlined.CalendarToday` (the date button's icon). */
object Icons {
    @JvmStatic
    fun calendar(): ImageVector = androidx.compose.material.icons.Icons.Outlined.CalendarToday
}
