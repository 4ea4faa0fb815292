package l9

import androidx.compose.ui.node.currentValueOf

import android.net.ConnectivityManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

/** R8's `m3.q(state, value)`: writes the state (app/ui/SuspendTask.kt kind 17 sets "done"). */
object m3 {
    @JvmStatic
    fun q(state: MutableState<Any?>, value: Any?) {
        state.value = value
    }
}

/**
 * R8's lambda group `i_2(kind, a, b)` (app/ui/SuspendTask.kt kind 20): kind 9 is a network constraint's state
 * callback, which stops the timeout job [a] and sends the state to the producer [b].
 */
class i_2(val kind: Int, val a: Any?, val b: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?) {
        (a as Job).cancel(null)
        (b as ProducerScope<Any?>).trySend(state)
    }
}

/**
 * R8's lambda group `h7_2(kind, a, b)` (kind 20 from API 30): kind 5 takes the state callback [a] off the shared
 * network callback and unregisters that callback from [b] once no request is left.
 */
class h7_2(val kind: Int, val a: Any?, val b: Any?) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 19) {
            // app/sync/PendingSyncAdapter.kt's focus node: its LocalPinnableContainer into the reference [a].
            (a as kotlin.jvm.internal.w_2).p = (b as androidx.compose.ui.node.CompositionLocalConsumerModifierNode)
                .currentValueOf(androidx.compose.ui.layout.LocalPinnableContainer)
            return Unit
        }
        synchronized(o6.g_2.b) {
            o6.g_2.c.remove(a)
            if (o6.g_2.c.isEmpty()) {
                k6.z_2.e().debug(o6.h_2.a, "NetworkRequestConstraintController unregister shared callback")
                (b as ConnectivityManager).unregisterNetworkCallback(o6.g_2.a)
            }
        }
        return Unit
    }
}

/** R8's lambda group `o6_2(kind, a)` (kind 20's awaitClose): kind 1 runs the unregister action [a]. */
class o6_2(val kind: Int, val a: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (a as () -> Any?).invoke()
    }
}
