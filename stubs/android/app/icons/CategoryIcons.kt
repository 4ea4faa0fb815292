package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** R8's invented-package holder of material-icons' `Icons.Filled.Add` (the category row's add-child icon). */
object CategoryIcons {
    @JvmStatic
    fun addIcon(): ImageVector = Icons.Filled.Add

    /** `add()`: the same icon under the checklist button's name (app/ledger/ui/DialogActionContent.kt). */
    @JvmStatic
    fun add(): ImageVector = Icons.Filled.Add

    /** `backIcon()`: Icons.AutoMirrored.Filled.ArrowBack (app/ledger/ui/ContentLambda.java's Back label). */
    @JvmStatic
    fun backIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
