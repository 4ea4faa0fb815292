package dc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Bridge for R8's merged coroutine builders holder (kotlinx.coroutines BuildersKt + CoroutineScopeKt):
 * `w(scope, context, start, block, defaults)` is `launch$default`, bit 0 of [defaults] marking the context
 * as defaulted and bit 1 the start.
 */
object x_2 {
    @JvmStatic
    fun w(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
            if (defaults and 2 != 0) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT,
            block,
        )
}
