package app.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stand-in for foundation's internal bring-into-view responder node, as R8 merged its relocation lambda into
 * app/ui/StateActionLambda.kt (kind 4; the app builds no such kind): [boundsOf] the requested bounds in the node's
 * space, [contentNode] the scrollable content it relocates within.
 */
interface RelocationNode {
    val contentNode: RelocationContent
    fun localBounds(coordinates: LayoutCoordinates, bounds: () -> Rect?): Rect?

    companion object {
        @JvmStatic
        fun boundsOf(node: RelocationNode, coordinates: LayoutCoordinates, bounds: () -> Rect?): Rect? = node.localBounds(coordinates, bounds)
    }
}

interface RelocationContent {
    val coordinates: Any?
    fun viewportSize(): Long
    fun relocationOffset(bounds: Rect, viewportSize: Long, offset: Long): Long
}
