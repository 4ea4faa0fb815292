package app.symbols

import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** An invented-package holder of material-icons' `Icons.Filled.Close`, the open search's icon (app/category/ComposeContentLambda.kt kind 20). */
object Icons {
    @JvmStatic fun toggledIcon(): ImageVector = androidx.compose.material.icons.Icons.Filled.Close
}
