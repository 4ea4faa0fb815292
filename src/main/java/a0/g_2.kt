package a0

import androidx.compose.runtime.ProduceStateScope
import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import o6.b

/**
 * R8's suspend-lambda group `g_2(a, b, continuation, kind)` as app/ui/SuspendTask.kt starts it: kind 2 collects the
 * flow [a] into the produced state [b] (collectAsState in another context); kind 18 is a network constraint's
 * timeout: after the controller's timeout with no callback, "not met" (connectivity, reason 7) is sent.
 */
class g_2(val a: Any?, val b: Any?, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) {
            (a as Flow<Any?>).collect(c1.y2_2(b as ProduceStateScope<Any?>, 0))
        } else {
            delay((a as o6.d_2).b)
            k6.z_2.e().debug(o6.h_2.a, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet`")
            (b as ProducerScope<Any?>).trySend(ConstraintsState.ConstraintsNotMet(7))
        }
    }
}
