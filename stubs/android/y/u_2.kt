@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package y

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CancellableContinuation

/**
 * R8's names for ContentInViewNode's bring-into-view request (`u_2`: `a` its current bounds, `b` its continuation) and
 * the queue's private request vector `q` (read by reflection), as app/ui/SuspendTask.kt (kind 6) uses them; `R0(size)`
 * is the node's private launchAnimation (by reflection).
 */
typealias u_2 = ContentInViewNode.Request

val ContentInViewNode.Request.a: () -> Rect? get() = currentBounds
val ContentInViewNode.Request.b: CancellableContinuation<Unit> get() = continuation

@Suppress("UNCHECKED_CAST")
val BringIntoViewRequestPriorityQueue.q: MutableVector<Any?>
    get() = BringIntoViewRequestPriorityQueue::class.java.getDeclaredField("requests").apply { isAccessible = true }.get(this) as MutableVector<Any?>

fun ContentInViewNode.R0(size: Long) {
    ContentInViewNode::class.java.declaredMethods.first { it.name.startsWith("launchAnimation") && !it.name.endsWith("default") }
        .apply { isAccessible = true }.invoke(this, size)
}
