package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.container
import app.theme.subtle

/** The palette's colour for a negative amount (AppColors.container, the rose accent). */
@Composable fun negativeColor(): Color = container

/** The palette's colour for a positive amount (AppColors.subtle, the green accent). */
@Composable fun positiveColor(): Color = subtle
