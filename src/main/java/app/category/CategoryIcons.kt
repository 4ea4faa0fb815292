package app.category

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The new-category icon (FormLabelContent2's "New category" button). */
object CategoryIcons {
    @JvmStatic fun icon(): ImageVector = Icons.Filled.Add

    /** The round category badge ([iconKey] tinted [colorHex]) at [size] dp: the Components facade's categoryIcon. */
    @JvmStatic fun categoryBadge(iconKey: String, colorHex: String, size: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
        categoryIcon(iconKey, colorHex, size, composer, changed)
}
