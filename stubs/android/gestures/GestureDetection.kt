// Stands in for: foundation's `PointerInputScope.awaitEachGesture(block)` under the invented holder name of
// app/background/tasks/BackgroundTaskContinuation.kt (bodies 3 and 25), called with an explicit continuation.
package gestures

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import coroutines.callSuspend
import kotlin.coroutines.Continuation

object GestureDetection {
    @JvmStatic
    fun awaitGestures(scope: PointerInputScope?, block: (suspend AwaitPointerEventScope.() -> Unit)?, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { scope!!.awaitEachGesture(block!!) }
}
