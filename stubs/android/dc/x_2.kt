package dc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** R8's name for kotlinx.coroutines' CoroutineScope. */
typealias v_2 = CoroutineScope

/** R8's name for `Job.invokeOnCompletion(handler)`. */
fun Job.J(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)

/**
 * Bridge for R8's merged coroutine builders: `w` is `launch$default(scope, context, start, block,
 * mask)`; a bit of the mask set means that argument takes its default.
 */
object x_2 {
    /** `c()`: kotlinx.coroutines' `MainScope()`. */
    @JvmStatic
    fun c(): CoroutineScope = kotlinx.coroutines.MainScope()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun w(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block as suspend CoroutineScope.() -> Unit,
        )

    /** `i(block)`: coroutineScope(block) (app/ui/screens/AccountLoadCoroutine.kt kind 0). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun i(block: Any?): Any? = kotlinx.coroutines.coroutineScope { (block as suspend CoroutineScope.() -> Any?)(this) }
}

/** R8's `z0_2` for a launched Job as clickable's press handling holds it, and its `O()`, `cancelAndJoin`. */
typealias z0_2 = Job

/** R8's `dc.a0_2`: a launched coroutine's Job. */
typealias a0_2 = Job

suspend fun Job.O() = cancelAndJoin()

/**
 * R8's `dc.c1_2` as app/sync/FunctionAdapter kind 16 (a bound reference taking a Throwable) uses it: a CompletableJob,
 * `k(cause)` completing it with that failure. No file in the tree builds kind 16, so the target is read from its shape.
 */
typealias c1_2 = kotlinx.coroutines.CompletableJob

fun kotlinx.coroutines.CompletableJob.k(cause: Throwable) {
    completeExceptionally(cause)
}
