package app.graphics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

/** An invented-package holder of material-icons' `Icons.Filled.VisibilityOff` (app/category/ComposeContentLambda.kt kind 26). */
object IconCache {
    @JvmStatic fun hidePasswordIcon(): ImageVector = Icons.Filled.VisibilityOff
}
