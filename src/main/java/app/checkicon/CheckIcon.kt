package app.checkicon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The check mark drawn on a selected colour swatch. */
fun checkIcon(): ImageVector = Icons.Filled.Check
