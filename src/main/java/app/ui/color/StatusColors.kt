package app.ui.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.localColors

/** Status colours of the goal card's badge and remaining line, from the palette (as AppTheme.success/warning). */
object StatusColors {
    @Composable fun getSuccessColor(): Color = localColors.current.subtle
    @Composable fun getInfoColor(): Color = localColors.current.accent
    @Composable fun getWarningColor(): Color = localColors.current.onSurface
}
