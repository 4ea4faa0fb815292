package prefs

import coroutines.callSuspend
import kotlin.coroutines.Continuation

/** A holder of a record store whose put's result BackgroundTaskContinuation body 12 passes on. */
class RecordStoreHolder(val store: RecordStore)

fun interface RecordStore {
    suspend fun put(record: Any?): Any?
}

fun RecordStore.put(record: Any?, continuation: Continuation<*>): Any? = callSuspend(continuation) { put(record) }
