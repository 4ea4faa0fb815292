package q2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.Constraints

/** Bridge for R8's merged `q2.x_2`: compose-ui's `Modifier.layout(measure)` (`k`), `Modifier.layoutId(id)` (`l`) and `Modifier.onPlaced(callback)` (`m`). */
object x_2 {
    /**
     * The cast is unchecked, so a Function3 of other parameter types fails only when measured, not
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun k(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier =
        modifier.layout { measurable, constraints ->
            (measure as Function3<MeasureScope, Measurable, Constraints, MeasureResult>)(this, measurable, constraints)
        }

    @JvmStatic
    fun l(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun m(modifier: Modifier, onPlaced: Function1<*, *>): Modifier = modifier.onPlaced(onPlaced as (LayoutCoordinates) -> Unit)
}
