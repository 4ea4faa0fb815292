@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package c0

import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.foundation.layout.FlowLineMeasurePolicy
import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

/**
 * R8's names of foundation's flow-layout line placement (`app/layout/CrossAxisPlacer.kt`): `s0_2` FlowLineMeasurePolicy
 * (`d` its crossAxisAlignment; the type is internal, so the alias names its public face, MultiContentMeasurePolicy), `y1_2` RowColumnParentData (`c` a child's own alignment), and CrossAxisAlignment's
 * `h(size, width, layoutDirection)`, R8's pruned `align` without the placeable and alignment line: an alignment-line
 * alignment, which alone reads them, finds no line and places at 0.
 */
typealias s0_2 = MultiContentMeasurePolicy
typealias y1_2 = RowColumnParentData

val MultiContentMeasurePolicy.d: CrossAxisAlignment get() = (this as FlowLineMeasurePolicy).crossAxisAlignment
val RowColumnParentData.c: CrossAxisAlignment? get() = crossAxisAlignment

fun CrossAxisAlignment.h(size: Int, width: Int, layoutDirection: LayoutDirection): Int =
    align(size, width, layoutDirection, NoLinePlaceable, 0)

private object NoLinePlaceable : Placeable() {
    override fun get(alignmentLine: AlignmentLine): Int = AlignmentLine.Unspecified
    override fun placeAt(position: androidx.compose.ui.unit.IntOffset, zIndex: Float, layerBlock: (androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)?) {}
}
