@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package n5

import androidx.room.InvalidationTracker
import androidx.room.ObservedTableStates
import androidx.room.PooledConnection
import androidx.room.RoomDatabase
import androidx.room.TriggerBasedInvalidationTracker
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * R8's names for Room's clear-all-tables and trigger sync as app/ui/SuspendTask.kt (kinds 18, 19) uses them: `x_2`
 * RoomDatabase (`i()` its invalidation tracker, whose private `e`/`f` are the refresh callbacks), the trigger-based
 * tracker's `e(scheduled, completed)` refreshInvalidationAsync and private `h` observed table states (`a` lock,
 * `b` observer counts, `c` observed flags, `d` needs-sync, `e` sync lock, `f` sync in progress; private, by
 * reflection), `k_2` the observe operation; `w_2(tables)` deletes every row of the given tables inside the
 * transaction, `o0_2(ops, tracker, connection)` starts or stops tracking each table as its op says (the tracker's
 * private start/stopTrackingTable, by reflection).
 */
typealias x_2 = RoomDatabase
typealias k_2 = ObservedTableStates.ObserveOp

fun RoomDatabase.i(): InvalidationTracker = invalidationTracker

private fun Any.privateField(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

@Suppress("UNCHECKED_CAST")
val InvalidationTracker.e: () -> Unit get() = privateField(InvalidationTracker::class.java, "onRefreshScheduled").get(this) as () -> Unit
@Suppress("UNCHECKED_CAST")
val InvalidationTracker.f: () -> Unit get() = privateField(InvalidationTracker::class.java, "onRefreshCompleted").get(this) as () -> Unit

fun TriggerBasedInvalidationTracker.e(onScheduled: () -> Unit, onCompleted: () -> Unit) = refreshInvalidationAsync(onScheduled, onCompleted)

val TriggerBasedInvalidationTracker.h: ObservedTableStates
    get() = privateField(TriggerBasedInvalidationTracker::class.java, "observedTableStates").get(this) as ObservedTableStates

private fun ObservedTableStates.field(name: String) = privateField(ObservedTableStates::class.java, name)
val ObservedTableStates.a: ReentrantLock get() = field("lock").get(this) as ReentrantLock
val ObservedTableStates.b: LongArray get() = field("tableObserversCount").get(this) as LongArray
val ObservedTableStates.c: BooleanArray get() = field("tableObservedState").get(this) as BooleanArray
var ObservedTableStates.d: Boolean
    get() = field("needsSync").getBoolean(this)
    set(value) = field("needsSync").setBoolean(this, value)
val ObservedTableStates.e: ReentrantLock get() = field("onSyncLock").get(this) as ReentrantLock
var ObservedTableStates.f: Boolean
    get() = field("inProgressSync").getBoolean(this)
    set(value) = field("inProgressSync").setBoolean(this, value)

class w_2(val tables: Array<String>, val continuation: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        for (table in tables) a.a_2.r(scope as PooledConnection, "DELETE FROM `$table`")
        return Unit
    }
}

class o0_2(
    val ops: Array<ObservedTableStates.ObserveOp>, val tracker: TriggerBasedInvalidationTracker, val connection: PooledConnection, val continuation: Any?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        ops.forEachIndexed { id, op ->
            when (op) {
                ObservedTableStates.ObserveOp.ADD -> track("startTrackingTable", id)
                ObservedTableStates.ObserveOp.REMOVE -> track("stopTrackingTable", id)
                else -> Unit
            }
        }
        return Unit
    }

    private suspend fun track(name: String, id: Int): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        try {
            TriggerBasedInvalidationTracker::class.java
                .getDeclaredMethod(name, PooledConnection::class.java, Int::class.javaPrimitiveType, Continuation::class.java)
                .apply { isAccessible = true }.invoke(tracker, connection, id, continuation)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
