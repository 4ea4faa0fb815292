package app.showicon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a "Show" toggle. */
fun showIcon(): ImageVector = Icons.Outlined.Visibility
