package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The palette under the names the basket sheet reads (BasketPaymentSheet); AppColors' field names do
// not follow their use: `card` is the page background, `background` the white card surface, `error`
// the primary text, `inverse` the secondary text.

val cardBackground: Color @Composable get() = localColors.current.background
val cardBorder: Color @Composable get() = localColors.current.border
val confirmBackground: Color @Composable get() = localColors.current.highlight
val confirmBorder: Color @Composable get() = localColors.current.accent
val primaryDark: Color @Composable get() = localColors.current.primary
val primaryLight: Color @Composable get() = localColors.current.primary.copy(alpha = 0.12f)
val textDark: Color @Composable get() = localColors.current.error
val textGray: Color @Composable get() = localColors.current.inverse
