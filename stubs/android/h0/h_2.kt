@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package h0

import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.requireLayoutCoordinates

/**
 * R8's names for foundation's bring-into-view responder as app/ui/SuspendTask.kt (kind 6) uses them: `h_2` the
 * responder node, `D` its responder (the scrolling container's ContentInViewNode), and `f(node, child, bounds)` the
 * child's bounds in the node's coordinates (`bringIntoView`'s local `localRect`), null once either side is detached.
 */
typealias h_2 = BringIntoViewResponderNode

val BringIntoViewResponderNode.D: ContentInViewNode get() = responder as ContentInViewNode

class f(val node: BringIntoViewResponderNode, val child: LayoutCoordinates, val bounds: () -> Any?) : () -> Rect? {
    override fun invoke(): Rect? {
        if (!node.isAttached || !child.isAttached) return null
        val source = bounds() as Rect? ?: return null
        return node.requireLayoutCoordinates().localBoundingBoxOf(child, false).let { source.translate(it.topLeft) }
    }
}
