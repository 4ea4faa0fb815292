package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The reminder screen's colours under its names for them (app.theme holds them).
@Composable fun backgroundColor(): Color = app.theme.backgroundColor()
@Composable fun dangerColor(): Color = app.theme.dangerColor()
@Composable fun sheetColor(): Color = app.theme.sheetColor()
@Composable fun surfaceColor(): Color = app.theme.surfaceColor()
@Composable fun textColor(): Color = app.theme.textColor()
