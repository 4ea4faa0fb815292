package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The palette's error text colour (AppColors.container), as the split-bill form reads it. */
@Composable fun errorTextColor(): Color = localColors.current.container
