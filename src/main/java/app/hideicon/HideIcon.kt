package app.hideicon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a "Hide" toggle. */
fun hideIcon(): ImageVector = Icons.Outlined.VisibilityOff
