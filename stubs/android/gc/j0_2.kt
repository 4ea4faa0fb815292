package gc

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Bridge for R8's merged kotlinx.coroutines.flow statics (FlowKt and SharedFlowKt): `a(extraBufferCapacity,
 * mask, onBufferOverflow)` is `MutableSharedFlow$default` with the replay (mask bit 1) left at 0.
 */
object j0_2 {
    @JvmStatic
    fun a(extraBufferCapacity: Int, mask: Int, onBufferOverflow: BufferOverflow): MutableSharedFlow<Any?> =
        MutableSharedFlow(0, extraBufferCapacity, onBufferOverflow)
}
