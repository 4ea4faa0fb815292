package app.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** R8's invented-package names the account buttons (AccountButtonContent) read: material-icons' `Icons.Filled.Edit`. */
fun editIcon(): ImageVector = Icons.Filled.Edit

/** ui-unit's `Int.sp` (TextUnitKt.getSp(int)) under the invented name `n.textSize`. */
val Int.textSize: TextUnit get() = this.sp
