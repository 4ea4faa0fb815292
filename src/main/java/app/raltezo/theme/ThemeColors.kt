package app.raltezo.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.localColors

// The drawer's colours, read from the palette ProvideTheme supplies. AppColors' field names do not
// follow their use: in every palette `error` holds the primary text colour (0F172A in light),
// `inverse` the secondary text and `primary` the hairline border.

@Composable
fun accentColor(): Color = localColors.current.accent

@Composable
fun dividerColor(): Color = localColors.current.primary

@Composable
fun primaryTextColor(): Color = localColors.current.error

@Composable
fun secondaryTextColor(): Color = localColors.current.inverse

@Composable
fun mutedTextColor(): Color = localColors.current.inverse
