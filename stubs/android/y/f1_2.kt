@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE")

package y

import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/** Bridge: `y.f1_2` is foundation's DraggableNode; R8's field `b0` is its private `onDragStarted` callback. */
typealias f1_2 = DraggableNode

@Suppress("UNCHECKED_CAST")
val DraggableNode.b0: suspend (CoroutineScope, Offset) -> Unit
    get() = DraggableNode::class.java.getDeclaredField("onDragStarted").apply { isAccessible = true }.get(this) as suspend (CoroutineScope, Offset) -> Unit
