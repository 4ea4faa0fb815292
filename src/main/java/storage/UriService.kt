package storage

import android.net.Uri
import coroutines.callSuspend
import kotlin.coroutines.Continuation

/** A picked document's Uri handed to its handler (BackgroundTaskContinuation body 7). */
class UriService(val handler: UriHandler)

fun interface UriHandler {
    suspend fun handle(uri: Uri?)
}

fun UriHandler.handle(uri: Uri?, continuation: Continuation<*>): Any? = callSuspend(continuation) { handle(uri) }
