/*
 * Hands each colour the category row card reads to the AppTheme accessor of the same role, so the
 * card and the theme read one palette under different names.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

// The palette under the names the category row card (app/ledger/ui/CategoryCardContent.kt) imports.
@Composable fun primaryTextColor(): Color = AppTheme.textPrimary()
@Composable fun secondaryTextColor(): Color = AppTheme.textSecondary()
@Composable fun accentColor(): Color = AppTheme.accent()
@Composable fun onAccentColor(): Color = AppTheme.onAccent()
/**
 * The control background reads the theme's surfaceVariant, so any change there also shows on the
 * card's controls.
 */
@Composable fun controlBackgroundColor(): Color = AppTheme.surfaceVariant()
@Composable fun badgeBackgroundColor(): Color = AppTheme.accentContainer()
