package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for R8's merged statics: `s()` is the material-icons `Icons.Filled.Add` getter (the floating button's icon). */
object a_2 {
    @JvmStatic
    fun s(): ImageVector = Icons.Filled.Add
}
