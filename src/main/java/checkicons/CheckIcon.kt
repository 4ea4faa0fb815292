package checkicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The category row card's selection check mark. */
val CheckIcon: ImageVector get() = Icons.Filled.Check
