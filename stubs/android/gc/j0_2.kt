package gc

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Bridge for R8's merged kotlinx.coroutines.flow statics (FlowKt and SharedFlowKt): `a(extraBufferCapacity,
 * mask, onBufferOverflow)` is `MutableSharedFlow$default` with the replay (mask bit 1) left at 0.
 */
object j0_2 {
    @JvmStatic
    fun a(extraBufferCapacity: Int, mask: Int, onBufferOverflow: BufferOverflow): MutableSharedFlow<Any?> =
        MutableSharedFlow(0, extraBufferCapacity, onBufferOverflow)

    /** `h(flow, action)`: collectLatest (app/ui/SuspendTask.kt kind 2). */
    @JvmStatic
    suspend fun h(flow: Flow<Any?>, action: suspend (Any?) -> Any?) = flow.collectLatest { action(it) }

    /** `k(collector, channel, consume)`: emitAll's channel loop (kind 7); a consuming call cancels the channel when done. */
    @JvmStatic
    suspend fun k(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {
        if (consume) collector.emitAll(channel) else for (element in channel) collector.emit(element)
    }

    /** `j(flow)`: distinctUntilChanged (kind 21, the constraints of a work spec). */
    @JvmStatic
    fun j(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}

/** R8's name for `MutableStateFlow.setValue` (StateFlowImpl). */
fun <T> MutableStateFlow<T>.i(value: T) {
    this.value = value
}

/**
 * R8's name for StateFlowImpl's `updateState(expected, new)`: a null expected value sets the value outright
 * (setValue), otherwise it is compareAndSet.
 */
fun <T> MutableStateFlow<T>.j(expected: T?, update: T): Boolean {
    if (expected == null) {
        value = update
        return true
    }
    return compareAndSet(expected, update)
}

/** R8's `p` on a read-only StateFlow (ReadonlyStateFlow's backing flow): the same flow. */
val <T> StateFlow<T>.p: StateFlow<T> get() = this
