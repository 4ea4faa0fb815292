package app.ui.brush

import androidx.compose.ui.graphics.Brush

/**
 * R8's name for ui-text's internal TextForegroundStyle as its copy in app/ui/brush/BrushStyle.kt
 * implements it: the style's brush, alpha and colour (packed; unspecified for a brush style).
 */
interface BrushStyleSource {
    val brushValue: Brush?
    val alpha: Float
    val defaultSize: Long
}
