package app.scroll

import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.Continuation

/**
 * Stand-ins for foundation's internal content-in-view scroll node, as R8 merged its viewport lambda into
 * app/ui/StateActionLambda.kt (kind 19; the app builds no such kind): [ScrollContentNode] with its queue of
 * bring-into-view [PendingRequest]s, [ScrollRequest] an animation request, [ViewportResult] the computed target,
 * [SyncTriggerHolder.UNPLACED] the coordinates marker of unplaced content.
 */
interface ScrollContentNode {
    val requests: RequestQueue
    var trackFocus: Boolean
    val focusedBounds: () -> Any?
    fun isInView(bounds: Rect, size: Long, offset: Long): Boolean
    fun targetFor(request: ScrollRequest, offset: Long): Any?

    companion object {
        @JvmStatic
        fun isInView(node: ScrollContentNode, bounds: Rect, size: Long, offset: Long, defaults: Int): Boolean = node.isInView(bounds, size, offset)

        @JvmStatic
        fun targetFor(node: ScrollContentNode, request: ScrollRequest, offset: Long): Any? = node.targetFor(request, offset)
    }
}

interface RequestQueue {
    val vector: Any?
}

interface PendingRequest {
    val bounds: () -> Any?
    val continuation: Continuation<Unit>
}

interface ScrollRequest

interface ViewportResult {
    var target: Any?
}

object SyncTriggerHolder {
    @JvmField
    val UNPLACED: Any = Any()
}
