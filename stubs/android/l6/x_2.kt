package l6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Bridge for R8's merged statics: `w()` is the material-icons `Icons.Filled.Close` getter. */
object x_2 {
    @JvmStatic
    fun w(): ImageVector = Icons.Filled.Close
}
