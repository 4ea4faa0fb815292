@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q1

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.SnapshotStateObserver

/**
 * R8's names inside compose-runtime's SnapshotStateObserver, as its notification pass (sendNotifications' task,
 * androidx/activity/result/DispatchingCallable.kt kind 26) reads them: `r_2` the observer (`g` its scope-map lock,
 * `c` sendingNotifications, `f_2` its scope maps, `c()` drainChanges: private members, by reflection), `q_2` one
 * scope map (ObservedScopeMap is private to the runtime, so the alias is Any: `g` its invalidated set, `a_3` its
 * onChanged), on a MutableVector `p` content and `r` size, on a scatter set `b` elements, `a` metadata, `b()` clear.
 */
typealias r_2 = SnapshotStateObserver
typealias q_2 = Any

private fun observerMember(name: String) =
    SnapshotStateObserver::class.java.getDeclaredField(name).apply { isAccessible = true }

val SnapshotStateObserver.g: Any get() = observerMember("observedScopeMapsLock").get(this)!!

var SnapshotStateObserver.c: Boolean
    get() = observerMember("sendingNotifications").getBoolean(this)
    set(value) = observerMember("sendingNotifications").setBoolean(this, value)

val SnapshotStateObserver.f_2: MutableVector<*> get() = observerMember("observedScopeMaps").get(this) as MutableVector<*>

fun SnapshotStateObserver.c(): Boolean =
    SnapshotStateObserver::class.java.getDeclaredMethod("drainChanges").apply { isAccessible = true }.invoke(this) as Boolean

@Suppress("UNCHECKED_CAST")
val MutableVector<*>.p: Array<Any?> get() = this.content as Array<Any?>
val MutableVector<*>.r: Int get() = size

@Suppress("UNCHECKED_CAST")
val Any.g: MutableScatterSet<Any?>
    get() = javaClass.getDeclaredField("invalidated").apply { isAccessible = true }.get(this) as MutableScatterSet<Any?>

@Suppress("UNCHECKED_CAST")
val Any.a_3: (Any?) -> Unit
    get() = javaClass.getDeclaredField("onChanged").apply { isAccessible = true }.get(this) as (Any?) -> Unit

val ScatterSet<*>.b: Array<Any?> get() = elements
val ScatterSet<*>.a: LongArray get() = metadata
fun MutableScatterSet<*>.b() = clear()
