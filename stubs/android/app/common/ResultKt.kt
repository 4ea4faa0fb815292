package app.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/** R8's invented-package holder of material-icons' `Icons.Filled.Edit` (the category row's edit icon). */
object ResultKt {
    @JvmStatic
    fun editIcon(): ImageVector = Icons.Filled.Edit
}
