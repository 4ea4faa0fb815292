package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The palette under the names the category sheets read (CategoryEditSheet: textPrimary(), ...;
// CategoryDeleteSheet: AppTheme.textPrimary, ...), on the colours AppTheme already hands out.
@Composable fun textPrimary(): Color = AppTheme.textPrimary()
@Composable fun textSecondary(): Color = AppTheme.textSecondary()
@Composable fun accent(): Color = AppTheme.accent()
@Composable fun danger(): Color = AppTheme.error()
@Composable fun cardBackground(): Color = AppTheme.surface()
@Composable fun cardBorder(): Color = AppTheme.border()
@Composable fun chipSelectedContainer(): Color = AppTheme.accentContainer()
@Composable fun chipSelectedLabel(): Color = AppTheme.textPrimary()

val AppTheme.textPrimary: Color @Composable get() = textPrimary()
val AppTheme.textSecondary: Color @Composable get() = textSecondary()
val AppTheme.border: Color @Composable get() = border()
val AppTheme.cardSurface: Color @Composable get() = surface()
val AppTheme.danger: Color @Composable get() = error()
val AppTheme.warning: Color @Composable get() = warning()
val AppTheme.error: Color @Composable get() = error()
val AppTheme.warningContainer: Color @Composable get() = warning().copy(alpha = 0.15f)
val AppTheme.errorContainer: Color @Composable get() = error().copy(alpha = 0.15f)

// The type toggle's colours (TypeToggleItem: AppTheme.getPrimaryColor(), ...), composable without a composer.
@Composable fun AppTheme.getPrimaryColor(): Color = localColors.current.primary
@Composable fun AppTheme.getSurfaceColor(): Color = surface()
@Composable fun AppTheme.getAccentColor(): Color = accentContainer()
@Composable fun AppTheme.getOutlineColor(): Color = border()

// The ledger's button contents (ButtonContentLambda: AppTheme.getTertiaryColor(), ...), composable without a composer,
// the same colours as the composer getters of the same names.
@Composable fun AppTheme.getTertiaryColor(): Color = localColors.current.tertiary
@Composable fun AppTheme.getBorderColor(): Color = localColors.current.border
@Composable fun AppTheme.getSecondaryColor(): Color = localColors.current.inverse
@Composable fun AppTheme.getContainerColor(): Color = localColors.current.container
