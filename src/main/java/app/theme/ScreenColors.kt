package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Screen colours read from the palette ProvideTheme supplies. AppColors' field names do not follow
// their use (see app.raltezo.theme): `card` is the page background (F8FAFC in light), `background`
// the white sheet/card surface, `error` the primary text and `inverse` the secondary text.

@Composable
fun backgroundColor(): Color = localColors.current.card

@Composable
fun surfaceColor(): Color = localColors.current.background

@Composable
fun onSurfaceColor(): Color = localColors.current.error

@Composable
fun mutedTextColor(): Color = localColors.current.inverse

/** Bottom sheets sit on the white sheet/card surface with the primary text colour. */
@Composable
fun sheetContainerColor(): Color = localColors.current.background

@Composable
fun sheetContentColor(): Color = localColors.current.error
