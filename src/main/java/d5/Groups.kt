package d5

import android.content.Context
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.resume
import app.finance.ParsedShoppingItem
import app.ledger.model.addVoiceShoppingItems
import app.voice.WidgetRenderer
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resumeWithException

/**
 * R8's suspend-lambda group `y_2(a, b, c, d, continuation, kind)` (app/ui/SuspendTask.kt kind 16). Kind 17 is the
 * voice overlay's save (app/voice/ComposeContent.kt kind 1): the spoken items [d] go to the list [c] (the first active
 * list when none is given) in the context [a]'s database, the widgets are redrawn and [b] closes the overlay. Kind 22 is
 * WorkManager's foreground step for expedited work below API 31, on the main thread: the worker [a]'s foreground
 * info is handed to the foreground updater [c]; a worker without one fails with WorkManager's message.
 */
class y_2(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 17) return saveVoiceItems()
        val worker = a as ListenableWorker
        val spec = b as WorkSpec
        val info = worker.foregroundInfoAsync.awaitResult()
            ?: throw IllegalStateException("Worker was marked important (" + spec.workerClassName + ") but did not provide ForegroundInfo")
        androidx.work.Logger.get().debug(l6.j0_2.a, "Updating notification for " + spec.workerClassName)
        return (c as ForegroundUpdater).setForegroundAsync(d as Context, worker.id, info).awaitResult()
    }
}

private suspend fun <T> ListenableFuture<T>.awaitResult(): T = suspendCancellableCoroutine { continuation ->
    addListener({
        try {
            continuation.resume(get())
        } catch (e: java.util.concurrent.ExecutionException) {
            continuation.resumeWithException(e.cause ?: e)
        } catch (e: java.util.concurrent.CancellationException) {
            continuation.cancel(e)
        }
    }, Runnable::run)
}

/** R8's collector `w_2(scope, transition, state)` (kind 26): each value read from the transition goes to [state] and the produced state. */
class w_2(val scope: ProduceStateScope<Any?>, val transition: Transition<Any?>, val state: MutableState<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
        scope.value = value
    }
}

private suspend fun y_2.saveVoiceItems(): Any? {
    val context = a as Context
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO) { addVoiceShoppingItems(LedgerDatabase.getInstance(context), c as String?, d as List<ParsedShoppingItem>) }
    WidgetRenderer.refreshWidgets(context)
    (b as () -> Any?).invoke()
    return Unit
}
