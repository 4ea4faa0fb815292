@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q2

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.raltezo.ui.uncheckedCast

/**
 * compose-ui layout names under R8's: `q1_2` SubcomposeMeasureScope (`h0(slotId, content)` subcompose), `p0_2`
 * MeasurePolicy (`a(scope, measurables, constraints)` measure, constraints as the packed Long), `h_2.a` ContentScale.Fit.
 */
typealias q1_2 = SubcomposeMeasureScope
typealias p0_2 = MeasurePolicy

fun SubcomposeMeasureScope.h0(slotId: Any?, content: Any?): List<Measurable> =
    subcompose(slotId, uncheckedCast<@Composable () -> Unit>(content))

fun MeasurePolicy.a(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult =
    scope.measure(measurables, Constraints(constraints))

object h_2 {
    @JvmField
    val a: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit
}
