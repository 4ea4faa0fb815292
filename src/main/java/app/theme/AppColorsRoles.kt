package app.theme

import androidx.compose.ui.graphics.Color

/** The palette roles the voice overlay's labels (ButtonLabels) and the quick-add form (TransactionFormScreen) read from AppColors: as AppTheme gives them. */
val AppColors.textSecondary: Color get() = inverse
val AppColors.onAccent: Color get() = onPrimary
val AppColors.textPrimary: Color get() = error
val AppColors.surface: Color get() = card
val AppColors.chipSelected: Color get() = secondary
val AppColors.muted: Color get() = inverse
