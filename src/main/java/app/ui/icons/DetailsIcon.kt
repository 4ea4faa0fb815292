package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The chevron a card shows when it opens its details. */
@Composable
fun detailsIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
