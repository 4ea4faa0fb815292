package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.ui.graphics.vector.ImageVector

/** R8's invented-package holder of material-icons' `Icons.Filled.ContentPaste` (the accounts' Smart Paste button). */
object IconCache {
    @JvmStatic
    fun pasteIcon(): ImageVector = Icons.Filled.ContentPaste
}
