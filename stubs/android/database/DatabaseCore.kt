@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for: Room's RoomDatabase (`DatabaseCore`; its connection manager and pool are the database's own
// useConnection here), InvalidationTracker (`InvalidationChecker`, `refreshTables` = its internal sync()) and
// TransactionElement's key (`TransactionMarker.key`), under the invented names of
// app/background/tasks/BackgroundTaskContinuation.kt (bodies 15-17).
package database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.Transactor
import coroutines.callSuspend
import kotlin.coroutines.Continuation

typealias DatabaseCore = RoomDatabase
typealias InvalidationChecker = InvalidationTracker

val RoomDatabase.connectionManager: RoomDatabase get() = this
val RoomDatabase.pool: RoomDatabase get() = this

fun RoomDatabase.useConnection(readOnly: Boolean, block: suspend (Transactor) -> Any?, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { useConnection(readOnly, block) }

fun InvalidationTracker.Companion.refreshTables(tracker: InvalidationTracker?, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { tracker!!.sync() }

object TransactionMarker {
    @JvmField val key: kotlin.coroutines.CoroutineContext.Key<*> = androidx.room.TransactionElement.Key
}
