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

    /**
     * activity-compose's private DisposableEffect body of rememberLauncherForActivityResult (`ActivityResultRegistryKt.c`,
     * androidx/activity/compose/b_2.kt kind 0), called as the library's own method: registers the launcher and unregisters it on dispose.
     */
    @JvmStatic
    fun c(
        holder: Any?, registry: androidx.activity.result.ActivityResultRegistry, key: String,
        contract: androidx.activity.result.contract.ActivityResultContract<*, *>, state: State<*>, scope: androidx.compose.runtime.DisposableEffectScope,
    ): androidx.compose.runtime.DisposableEffectResult {
        val holderClass = Class.forName("androidx.activity.compose.ActivityResultLauncherHolder")
        val method = Class.forName("androidx.activity.compose.ActivityResultRegistryKt").getDeclaredMethod(
            "rememberLauncherForActivityResult\$lambda\$4\$0", holderClass, androidx.activity.result.ActivityResultRegistry::class.java,
            String::class.java, androidx.activity.result.contract.ActivityResultContract::class.java, State::class.java,
            androidx.compose.runtime.DisposableEffectScope::class.java,
        )
        method.isAccessible = true
        try {
            return method.invoke(null, holder, registry, key, contract, state, scope) as androidx.compose.runtime.DisposableEffectResult
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }
}
