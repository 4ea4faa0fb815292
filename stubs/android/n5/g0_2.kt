@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package n5

import androidx.room.PooledConnection
import androidx.room.Transactor
import androidx.room.TriggerBasedInvalidationTracker
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * R8's names for Room's connection pieces as `n5/k0_2.kt` (the invalidation tracker's refresh) uses them: `g0_2`
 * Transactor (`a()` inTransaction, `d(type, block)` withTransaction), `f0_2` its transaction type, `p0_2` Room's
 * TriggerBasedInvalidationTracker, whose `p0_2.a(tracker, connection)` is the tracker's private checkInvalidatedTables
 * (reached by reflection; its exceptions pass through unwrapped).
 */
typealias g0_2 = Transactor
typealias f0_2 = Transactor.SQLiteTransactionType
typealias p0_2 = TriggerBasedInvalidationTracker

suspend fun Transactor.a(): Boolean = inTransaction()

suspend fun Transactor.d(type: Transactor.SQLiteTransactionType, block: suspend (Any?) -> Any?): Any? =
    withTransaction(type) { block(this) }

private val checkInvalidatedTables = TriggerBasedInvalidationTracker::class.java
    .getDeclaredMethod("checkInvalidatedTables", PooledConnection::class.java, Continuation::class.java)
    .apply { isAccessible = true }

suspend fun TriggerBasedInvalidationTracker.Companion.a(
    tracker: TriggerBasedInvalidationTracker,
    connection: PooledConnection,
): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    try {
        checkInvalidatedTables.invoke(tracker, connection, continuation)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
