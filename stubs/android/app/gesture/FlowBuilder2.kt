// Stands in for: foundation's `PointerInputScope.awaitEachGesture(block)` under the invented holder name of
// app/ui/screens/PointerEventHandler.java, called with an explicit continuation.
package app.gesture

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import gestures.GestureDetection
import kotlin.coroutines.Continuation

object FlowBuilder2 {
    @JvmStatic
    fun collect(scope: PointerInputScope?, block: (suspend AwaitPointerEventScope.() -> Unit)?, continuation: Continuation<*>): Any? =
        GestureDetection.awaitGestures(scope, block, continuation)
}
