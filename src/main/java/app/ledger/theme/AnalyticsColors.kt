package app.ledger.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.localColors

// The analytics screen's colours, read from the palette ProvideTheme supplies. AppColors' field names do not
// follow their use: `card` is the page background, `error` the primary text and `inverse` the secondary text.

@Composable
fun screenBackground(): Color = localColors.current.card

@Composable
fun accentColor(): Color = localColors.current.accent

@Composable
fun textPrimary(): Color = localColors.current.error

@Composable
fun textSecondary(): Color = localColors.current.inverse
