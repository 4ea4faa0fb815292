@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package c1

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SnapshotFlowManagerImpl
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.channels.SendChannel

/**
 * Bridges for compose-runtime internals whose lambdas R8 merged into `app.layout.SwitchLambda` (tags 4-7, 23):
 * `h2_2` Recomposer (`c` its state lock, `e` its close cause, `u` its `_state` flow; `j(expected, value)` on that
 * flow is StateFlowImpl's `updateState`, a null `expected` setting unconditionally), `c2_2` Recomposer.State,
 * `r_2` ControlledComposition (`z` recordWriteOf), `e0_2` DisposableEffectScope, `f1_2` the snapshot-flow manager
 * with several subscriptions (`c` its subscriptions map, `d` its pending changes, `e` the channels to notify after
 * a change: adding one sends it Unit, as the library's apply observer does), `c1_2` its pending "add" change.
 * The members are in package `c1.merged`. The manager class is file-private, so `f1_2` is its public base and its private fields and "add" change are
 * reached by reflection.
 */
typealias h2_2 = Recomposer
typealias c2_2 = Recomposer.State
typealias r_2 = ControlledComposition
typealias e0_2 = DisposableEffectScope
typealias f1_2 = SnapshotFlowManagerImpl

/** `p2_2`: the snapshot-flow manager with a single subscription (members in package `c1.single`). */
typealias p2_2 = SnapshotFlowManagerImpl

/** `u1_2.b(message)`: the runtime's PreconditionsKt.throwIllegalStateException. */
object u1_2 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}

/** `c1.c1_2(value, channel)`: the pending "add" change for a state read by a snapshot flow. */
fun c1_2(value: Any?, channel: SendChannel<Unit>): Any =
    Class.forName("androidx.compose.runtime.MultiSubscriptionSnapshotFlowManager\$Add").declaredConstructors.single()
        .apply { isAccessible = true }.newInstance(value, channel)
