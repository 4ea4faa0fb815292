package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The palette under the names the account sheets read (AccountSheet): AppColors keeps the primary text in
// `error`, the secondary text in `inverse` and the near-white chip surface in `accent`.

@Composable
fun titleColor(): Color = localColors.current.error

@Composable
fun subtitleColor(): Color = localColors.current.inverse

@Composable
fun chipColor(): Color = localColors.current.accent

@Composable
fun outlineColor(): Color = localColors.current.outline
