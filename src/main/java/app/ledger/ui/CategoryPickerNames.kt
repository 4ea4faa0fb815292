package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.localColors
import app.theme.secondaryTextColor

/** The currency card's secondary text (CategoryPickerContent): AppColors keeps it in `inverse`. */
val AppTheme.secondaryText: Color @Composable get() = secondaryTextColor()

/** A selected currency chip's container: the primary colour, faint. */
val AppTheme.primaryContainer: Color @Composable get() = localColors.current.primary.copy(alpha = 0.12f)
