package app.theme

import androidx.compose.ui.graphics.Color

/** The palette roles the voice overlay's labels read from AppColors (ButtonLabels): as AppTheme gives them. */
val AppColors.textSecondary: Color get() = inverse
val AppColors.onAccent: Color get() = onPrimary
