// Stands in for: kotlinx.coroutines' `ProducerScope.awaitClose(block)` under the invented holder name of
// app/background/tasks/BackgroundTaskContinuation.kt (body 22), called with an explicit continuation.
package app.background.tasks

import coroutines.callSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

object ProducerUtils {
    @JvmStatic
    fun awaitClose(scope: ProducerScope<Any?>?, onClose: () -> Any?, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { scope!!.awaitClose { onClose() } }
}
