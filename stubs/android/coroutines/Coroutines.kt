@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
// Stands in for: kotlinx.coroutines' delay/awaitCancellation, Job (`Task`) and CancellableContinuationImpl
// (`CancellableWaiter`: initCancellability, invokeOnCancellation, getResult) under the invented names of
// app/background/tasks/BackgroundTaskContinuation.kt, called with an explicit continuation as lowered code does.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Job

/** Runs [block] as a suspend call that resumes [continuation] (the lowered form of calling a suspend function). */
fun callSuspend(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

object Delays {
    @JvmStatic fun delay(millis: Long, continuation: Continuation<*>): Any? = callSuspend(continuation) { kotlinx.coroutines.delay(millis) }
    @JvmStatic fun awaitCancellation(continuation: Continuation<*>): Any? = callSuspend(continuation) { kotlinx.coroutines.awaitCancellation() }
}

typealias Task = Job

fun Job.join(continuation: Continuation<*>): Any? = callSuspend(continuation) { join() }

/** `CancellableWaiter(resumeMode, delegate)`: a CancellableContinuationImpl over [delegate]. */
fun CancellableWaiter(resumeMode: Int, delegate: Continuation<Any?>) = CancellableContinuationImpl(delegate, resumeMode)

fun CancellableContinuationImpl<Any?>.setUpCancellation() = initCancellability()
fun CancellableContinuationImpl<Any?>.onCancellation(handler: (Throwable?) -> Unit) = invokeOnCancellation(handler)
fun CancellableContinuationImpl<Any?>.awaitResult(): Any? = getResult()
