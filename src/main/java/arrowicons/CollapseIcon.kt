package arrowicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

/** The category row card's collapse arrow. */
val CollapseIcon: ImageVector get() = Icons.Filled.KeyboardArrowUp
