package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The back button's icon (app/ui/ScreenSlotContent.kt settingsHeaderItem). */
val backArrowIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
