package app.vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

/** An invented-package holder of material-icons' `Icons.Filled.Visibility` (app/category/ComposeContentLambda.kt kind 26). */
object VisibilityIcons {
    @JvmStatic fun showPasswordIcon(): ImageVector = Icons.Filled.Visibility
}
