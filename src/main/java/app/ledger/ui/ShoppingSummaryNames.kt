package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.finance.ShoppingListSummary
import app.theme.AppTheme
import app.theme.localColors

/** ShoppingListSummary's totals under the names the convert button reads (ConvertButtonContent). */
internal val ShoppingListSummary.completedTotalCents: Long get() = checkedTotalMinor
internal val ShoppingListSummary.totalCents: Long get() = estimatedTotalMinor

/** The text colour on the primary-coloured convert button. */
internal val AppTheme.onPrimary: Color @Composable get() = localColors.current.onPrimary
