@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package n5

import androidx.room.InvalidationTracker
import androidx.room.ObserverWrapper

/**
 * Room's ObserverWrapper under R8's name `n_2`, as app/sync/FunctionAdapter kind 21 (the tracker's
 * notifyInvalidatedObservers) reads it: `a` the observer, `b` its table ids, `c` its table names, `d` the one-table
 * set (private fields read by reflection); the observer's `q(tables)` is onInvalidated.
 */
typealias n_2 = ObserverWrapper

private fun field(name: String) = ObserverWrapper::class.java.getDeclaredField(name).apply { isAccessible = true }

val ObserverWrapper.a: InvalidationTracker.Observer get() = observer
val ObserverWrapper.b: IntArray get() = tableIds
val ObserverWrapper.c: Array<String> get() = field("tableNames").get(this) as Array<String>
val ObserverWrapper.d: Set<String> get() = field("singleTableSet").get(this) as Set<String>

fun InvalidationTracker.Observer.q(tables: Set<*>) = onInvalidated(tables as Set<String>)
