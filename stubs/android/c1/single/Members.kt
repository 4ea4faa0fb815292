@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package c1.single

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotFlowManagerImpl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel

/**
 * R8's member names that app/ui/CallbackSwitch.kt (kinds 5 and 6) calls and whose short names clash with those of
 * `c1.merged` on the same receivers: Recomposer's runner job `d` and work continuation `r_3`, Job's `b(cause)` cancel
 * and `J(handler)` invokeOnCompletion, and the single-subscription snapshot-flow manager (`c1.p2_2`, private to its
 * file) with `g` its subscribed channel, `d` its working sole watched object, `f` its working watch set. Private
 * fields by reflection.
 */
private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

val Recomposer.d: Job? get() = field(Recomposer::class.java, "runnerJob").get(this) as Job?

var Recomposer.r_3: Any?
    get() = field(Recomposer::class.java, "workContinuation").get(this)
    set(value) = field(Recomposer::class.java, "workContinuation").set(this, value)

fun Job.b(cause: CancellationException) = cancel(cause)

fun Job.J(handler: (Any?) -> Any?): DisposableHandle = invokeOnCompletion { handler(it) }

val SnapshotFlowManagerImpl.g: SendChannel<*>? get() = field(javaClass, "subscribedChannel").get(this) as SendChannel<*>?

var SnapshotFlowManagerImpl.d: Any?
    get() = field(javaClass, "workingSoleWatchedObject").get(this)
    set(value) = field(javaClass, "workingSoleWatchedObject").set(this, value)

var SnapshotFlowManagerImpl.f: MutableScatterSet<*>?
    get() = field(javaClass, "workingWatchSet").get(this) as MutableScatterSet<*>?
    set(value) = field(javaClass, "workingWatchSet").set(this, value)
