package l6

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * R8's names for WorkManager's worker run (app/ui/SuspendTask.kt kind 16): WorkerWrapper's private `b` app context and
 * `e` task executor (by reflection), the executor's `d` main-thread executor, and `j0_2` WorkerWrapperKt: `a` its log
 * tag and `a(future, worker)` its awaitWithin (the worker's future awaited, the worker stopped on cancellation).
 */
private fun WorkerWrapper.field(name: String): Any? =
    WorkerWrapper::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val WorkerWrapper.b: Context get() = field("appContext") as Context
val WorkerWrapper.e: TaskExecutor get() = field("workTaskExecutor") as TaskExecutor
val TaskExecutor.d: Executor get() = mainThreadExecutor

object j0_2 {
    private val type = Class.forName("androidx.work.impl.WorkerWrapperKt")

    @JvmField
    val a: String = type.getDeclaredField("TAG").apply { isAccessible = true }.get(null) as String

    private val awaitWithin = type.getDeclaredMethod(
        "awaitWithin", ListenableFuture::class.java, ListenableWorker::class.java, Continuation::class.java,
    )

    @JvmStatic
    suspend fun a(future: ListenableFuture<*>, worker: ListenableWorker): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        try {
            awaitWithin.invoke(null, future, worker, continuation)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }
}
