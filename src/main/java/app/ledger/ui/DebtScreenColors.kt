package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.localColors

// The palette under the names the debts' empty state reads (DebtEmptyStateContent); AppColors keeps
// the primary text in `error` and the secondary text in `inverse`.

@Composable
internal fun AppTheme.getOnSurfaceColor(): Color = localColors.current.error

@Composable
internal fun AppTheme.getSecondaryColor(): Color = localColors.current.inverse

@Composable
internal fun AppTheme.getAccentColor(): Color = localColors.current.accent
