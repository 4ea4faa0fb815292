/*
 * Keeps text style, range and cached values in a Compose layout modifier node. The element that
 * builds and updates the node sets these fields, but measure does not read them: it measures the
 * child with the incoming constraints and places it unchanged at the origin.
 */
package app.ui.screens

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/** The node [SelectionModifierElement] builds and updates: its text style, start/end values and resolved style. */
internal class SelectionModifierNode : Modifier.Node(), LayoutModifierNode {
    var text: d3.n0_2? = null
    var start = 0
    var end = 0
    var cachedStart = -1
    var cachedEnd = -1
    var resolvedStyle: d3.n0_2? = null
    var dirty = false

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
