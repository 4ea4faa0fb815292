package app.ui2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * The invented name of kotlinx.coroutines' `launch$default(scope, context, start, block, mask)`: the same bridge as
 * `dc.x_2.w`; with the block alone (and the caller's continuation), `coroutineScope(block)`.
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, start: CoroutineStart? = null, block: Any?, mask: Int = 3): Job =
        dc.x_2.w(scope, context, start, block, mask)

    /** Not kotlinx: the app's own message post (SyncEngine.postMessage) under this name, as MainViewModel calls it. */
    @JvmStatic
    fun log(text: String, args: Array<out Any?>, target: kotlinx.coroutines.flow.MutableStateFlow<String?>, fallback: String?) =
        com.raltezo.app.data.sync.SyncEngine.postMessage(text, args, target, fallback)

    @JvmStatic
    suspend fun launch(block: suspend CoroutineScope.() -> Unit) = coroutineScope(block)
}

/** kotlinx.coroutines' CoroutineScope under the invented name of app/ui/ActionLambda.kt (case 0). */
typealias TaskScope = CoroutineScope
