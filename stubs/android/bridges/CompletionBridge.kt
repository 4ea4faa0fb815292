package bridges

import androidx.compose.runtime.State
import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Invented name of the completion handler that ties a Deferred to a future's Completer (kind 0, as
 * androidx/activity/compose/c_2.kt builds it): the result, the cancellation or the failure is passed on.
 */
class CompletionBridge(private val kind: Int, private val completer: CallbackToFutureAdapter.Completer<Any?>, private val job: Deferred<Any?>) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when (cause) {
            null -> completer.set(job.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}

/** activity-compose's private launcher callback (`ActivityResultRegistryKt.a`): the result goes to the current onResult held in [state]. */
object ActivityResultRegistryKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(state: State<*>, result: Any?) = (state.value as (Any?) -> Unit)(result)
}
