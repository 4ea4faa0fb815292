package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// More screen colours from the palette ProvideTheme supplies (see ScreenColors.kt for how AppColors'
// field names stand to their use): `container` is the rose danger colour (BE123C in light).

@Composable
fun dangerColor(): Color = localColors.current.container

@Composable
fun sheetColor(): Color = localColors.current.background

@Composable
fun textColor(): Color = localColors.current.error
