@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package c1.merged

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotFlowManagerImpl
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * R8's member names on the runtime types of `c1/h2_2.kt` (see there). They live in their own package, imported
 * only by the file that calls them, because short names such as `e` on these receivers made other files' calls of
 * `c1.*` extensions on internal types ambiguous.
 */
private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

val Recomposer.c: Any get() = field(Recomposer::class.java, "stateLock").get(this)!!

var Recomposer.e: Throwable?
    get() = field(Recomposer::class.java, "closeCause").get(this) as Throwable?
    set(value) = field(Recomposer::class.java, "closeCause").set(this, value)

@Suppress("UNCHECKED_CAST")
val Recomposer.u: MutableStateFlow<Recomposer.State>
    get() = field(Recomposer::class.java, "_state").get(this) as MutableStateFlow<Recomposer.State>

fun <T> MutableStateFlow<T>.j(expected: Any?, value: T): Boolean {
    if (expected == null) {
        this.value = value
        return true
    }
    @Suppress("UNCHECKED_CAST")
    return compareAndSet(expected as T, value)
}

fun ControlledComposition.z(value: Any?) = recordWriteOf(value!!)

/** `y(value)`: recordReadOf (app/ui/CallbackSwitch.kt kind 4). */
fun ControlledComposition.y(value: Any?) = recordReadOf(value!!)

@Suppress("UNCHECKED_CAST")
val SnapshotFlowManagerImpl.c: MutableScatterMap<Any, Any>
    get() = field(javaClass, "subscriptions").get(this) as MutableScatterMap<Any, Any>

@Suppress("UNCHECKED_CAST")
val SnapshotFlowManagerImpl.d: MutableList<Any>
    get() = field(javaClass, "pendingChanges").get(this) as MutableList<Any>

val SnapshotFlowManagerImpl.e: ChannelsToNotify get() = ChannelsToNotify

object ChannelsToNotify {
    fun a(channel: SendChannel<Unit>) {
        channel.trySend(Unit)
    }
}

