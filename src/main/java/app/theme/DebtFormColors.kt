package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The palette under the names the debt form reads (DebtFormSheet); AppColors' field names do not
// follow their use: `background` is the white card surface, `error` the primary text, `inverse` the
// secondary text.

@Composable
fun accentColor(): Color = localColors.current.accent

@Composable
fun cardColor(): Color = localColors.current.background

@Composable
fun primaryTextColor(): Color = localColors.current.error

@Composable
fun secondaryTextColor(): Color = localColors.current.inverse

/** The hairline between list rows (the home's recent records): the palette's hairline role. */
@Composable
fun dividerColor(): Color = localColors.current.primary
