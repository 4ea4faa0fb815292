package app.ledger.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.localColors

// The settings screen's colours, read from the palette ProvideTheme supplies. AppColors' field names
// do not follow their use: `error` holds the primary text colour in every palette.

@Composable
fun backgroundColor(): Color = localColors.current.background

@Composable
fun surfaceColor(): Color = localColors.current.card

@Composable
fun onSurfaceColor(): Color = localColors.current.error
