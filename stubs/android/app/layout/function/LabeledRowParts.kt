package app.layout.function

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Stand-ins for the library pieces app/layout/function/LabeledRow.kt names: `LabelPaddings.horizontal` (dp) beside the
 * label row, and `ContentMeasurePolicy` measuring the node's children (the "label" row) within its constraints, each
 * centred vertically in the tallest.
 */
object LabelPaddings {
    @JvmField val horizontal: Float = 12f
}

class ContentMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
        val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
        return layout(width, height) { placeables.forEach { it.place(0, (height - it.height) / 2) } }
    }
}
