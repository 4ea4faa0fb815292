package app.layout.measure

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

/**
 * compose-ui's layout types under invented names (app/ui/ComposeContentLambda.kt's measure lambdas):
 * `roundToPx(dp)` is `dp.dp.roundToPx()`; `layout(w, h, lines, placement)` takes the placement block as the
 * Java Function1 it is written as.
 */
typealias Measurable = androidx.compose.ui.layout.Measurable
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope

fun MeasureScope.roundToPx(dp: Float): Int = dp.dp.roundToPx()

@Suppress("UNCHECKED_CAST")
fun MeasureScope.layout(width: Int, height: Int, lines: Map<AlignmentLine, Int>, placement: Function1<*, *>): MeasureResult =
    layout(width, height, lines) { (placement as (Placeable.PlacementScope) -> Any?)(this) }
