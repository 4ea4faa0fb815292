@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * Bridge for R8's name of Compose UI's LayoutModifierNode as `app/lazy/AspectRatioNode.java` implements it: `c(scope,
 * measurable, constraints)` is `MeasureScope.measure(measurable, constraints)`, whose JVM name (`measure-3p2s80s`) Java
 * cannot override; the packed Constraints arrive as their Long.
 */
interface w_2 : LayoutModifierNode {
    fun c(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        c(this, measurable, constraints.value)
}
