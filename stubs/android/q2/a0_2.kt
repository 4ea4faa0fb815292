@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q2

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Bridge for R8's names of Compose UI's LayoutModifier and measure members as
 * `app/ui/screens/HorizontalScrollLayoutModifier.kt` uses them: `a0_2.c(scope, measurable, constraints)` is
 * `MeasureScope.measure(measurable, constraints)` (packed Constraints as their Long), `F(height)` maxIntrinsicWidth,
 * `H(constraints)` measure, Placeable's `p`/`q` width/height, `B0(width, height, lines, placement)` layout.
 */
/** R8's name of MeasureResult. */
typealias q0_2 = MeasureResult

/** `c()`: MeasureResult.placeChildren (app/ui/CallbackSwitch.kt kind 3 places each collected result). */
fun MeasureResult.c() = placeChildren()

interface a0_2 : LayoutModifier {
    fun c(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        c(this, measurable, constraints.value)
}

fun Measurable.F(height: Int): Int = maxIntrinsicWidth(height)

fun Measurable.H(constraints: Long): Placeable = measure(Constraints(constraints))

val Placeable.p: Int get() = width
val Placeable.q: Int get() = height

@Suppress("UNCHECKED_CAST")
fun MeasureScope.B0(width: Int, height: Int, lines: Map<*, *>, placement: (Placeable.PlacementScope) -> Unit): MeasureResult =
    layout(width, height, lines as Map<AlignmentLine, Int>, placement)
