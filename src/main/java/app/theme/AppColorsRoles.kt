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

/** The widget list picker's card (app/voice/PickerContentLambda.kt), packed: its surface, border and title colours. */
val AppColors.cardColor: Long get() = background.value.toLong()
val AppColors.borderColor: Long get() = primary.value.toLong()
val AppColors.titleColor: Long get() = error.value.toLong()

/** The widget picker's selected row fill and border (app/voice/PickerRowContent.kt). */
val AppColors.accentSelected: Color get() = secondary
val AppColors.selectedBorder: Color get() = subtle

/** The voice list editor's selected chip and its item badges (app/voice/ListEditorContent.kt). */
val AppColors.accentContainer: Color get() = secondary
