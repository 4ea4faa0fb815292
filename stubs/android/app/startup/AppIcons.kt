package app.startup

import androidx.compose.ui.graphics.vector.ImageVector

/** R8's cache field of an icon built on first use (the label group's clock icon, `Outlined.Schedule`). */
object AppIcons {
    @JvmField
    var schedule: ImageVector? = null
}
