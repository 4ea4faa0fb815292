package concurrency

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle

/** Invented names of a coroutine's Deferred as androidx/activity/compose/c_2.kt casts its target; `onCompletion` is invokeOnCompletion. */
typealias Task = Deferred<Any?>
typealias PendingResult = Deferred<Any?>

fun Task.onCompletion(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)
