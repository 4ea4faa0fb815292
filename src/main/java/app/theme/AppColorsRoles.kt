package app.theme

import androidx.compose.ui.graphics.Color

/** The palette roles the voice overlay's labels (ButtonLabels) and the quick-add form (TransactionFormScreen) read from AppColors: as AppTheme gives them. */
val AppColors.textSecondary: Color get() = inverse
val AppColors.onAccent: Color get() = onPrimary
val AppColors.textPrimary: Color get() = error
val AppColors.surface: Color get() = card
val AppColors.chipSelected: Color get() = secondary
val AppColors.muted: Color get() = inverse

/** The voice row's roles (ScreenContentLambda mode 2), packed: the mic button while listening and idle, and the status text. */
val AppColors.activeColor: Long get() = container.value.toLong()
val AppColors.inactiveColor: Long get() = subtle.value.toLong()
val AppColors.textColor: Long get() = error.value.toLong()
