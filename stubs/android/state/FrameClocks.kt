// Stands in for: the Compose runtime's frame clock as app/background/tasks/BackgroundTaskContinuation.kt (bodies 2, 26)
// uses it: `FrameClocks.clockFor(context)` = CoroutineContext.monotonicFrameClock, `withFrame(callback, cont)` =
// withFrameNanos, `FrameCallback` kind 0 = withFrameMillis' adapter (nanos to millis), `StateCollector` kind 1 =
// collectAsState's collector (each value into the state).
package state

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import coroutines.callSuspend
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

object FrameClocks {
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    @JvmStatic fun clockFor(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}

fun MonotonicFrameClock.withFrame(callback: (Long) -> Any?, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { withFrameNanos(callback) }

/** MutableState.value under the setter name the lowered bodies call. */
fun <T> MutableState<T>.setValue(value: T) { this.value = value }

class FrameCallback(private val kind: Int, private val onFrame: (Long) -> Any?) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = onFrame(frameTimeNanos / 1_000_000L)
}

class StateCollector(private val holder: MutableState<Any?>?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        holder!!.value = value
    }
}
