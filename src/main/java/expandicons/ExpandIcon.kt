package expandicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The category row card's expand arrow. */
val ExpandIcon: ImageVector get() = Icons.Filled.KeyboardArrowDown
