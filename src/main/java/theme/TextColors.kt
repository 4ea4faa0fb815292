package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The title and muted text colours app/ui/ScreenSlotContent.kt reads: app.theme's. */
@Composable
fun titleTextColor(): Color = app.theme.textPrimary()

@Composable
fun mutedTextColor(): Color = app.theme.mutedTextColor()
