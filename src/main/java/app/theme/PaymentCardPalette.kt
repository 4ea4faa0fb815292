package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// The payment card's colours (PaymentCardContent: negativeColor(), ...), on the colours AppTheme already hands out.
@Composable fun negativeColor(): Color = AppTheme.error()
@Composable fun positiveColor(): Color = AppTheme.success()
@Composable fun successColor(): Color = AppTheme.success()
@Composable fun safeColor(): Color = AppTheme.success()
@Composable fun warningColor(): Color = AppTheme.warning()
@Composable fun surfaceMuted(): Color = AppTheme.surfaceVariant()

/** Amounts in tabular figures, so a list's amounts line up. */
val amountTextStyle: TextStyle = AppColors.NumberStyle
