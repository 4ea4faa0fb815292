package app.category

import androidx.compose.ui.graphics.Color

/**
 * One pie chart slice; valueMinor is a Long, ratio a Float.
 */
data class PieChartSlice(
    val id: String,
    val label: String,
    val valueMinor: Long,
    val color: Color,
    val ratio: Float
)

/** The slice's share of the whole (0..1), as app.layout.SwitchLambda's pie drawing names [PieChartSlice.ratio]. */
val PieChartSlice.fraction: Float get() = ratio
