package app.category

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The y of [value] on a chart whose bottom edge stands for [minValue], [scale] pixels per minor unit
 * upwards (ChartPathDrawer).
 */
fun valueToY(scope: DrawScope, minValue: Long, scale: Float, value: Long): Float =
    scope.size.height - (value - minValue) * scale
