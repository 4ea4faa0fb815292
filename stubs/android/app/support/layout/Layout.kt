// Stands in for: Compose UI names the R8-merged lambdas of app/ledger/ui/LambdaDispatcher.kt use under invented names.
// CoordinateSource is LayoutCoordinates (kind 7: a position in this container, public localPositionOf).
// ActionHandler/ActionEvent (kind 8) and ShapeBackgroundNode (kind 18, foundation's file-private BackgroundNode,
// which no bridge can reach) match no public class: they are written from their uses.
package app.support.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates

typealias CoordinateSource = LayoutCoordinates

fun LayoutCoordinates.positionInContainer(child: LayoutCoordinates): Offset = localPositionOf(child, Offset.Zero)

typealias ActionEvent = Any?

class ActionHandler(val onAction: (ActionEvent) -> Unit)

class ShapeBackgroundNode(var shape: Shape) {
    var lastOutline: Outline? = null
}
