/*
 * Collects values so that each new value replaces the previous work: an emission cancels the job
 * held in jobRef, waits for it, then launches a ScopedLaunchCoroutine for the value and stores the
 * new job back in jobRef.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * For each value, cancels and joins the job started for the previous one,
 * then starts [block] for the new value without dispatching.
 */
class UndispatchedLauncher(
    @JvmField val jobRef: kotlin.jvm.internal.Ref.ObjectRef<Job?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val block: Function2<*, *, *>,
    @JvmField val caseId: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                val job = jobRef.element
                if (job != null) {
                    job.cancel(LatestValueCancellation())
                    // join suspends emit until the cancelled job has completed, so old and new
                    // blocks never overlap.
                    job.join()
                }
                // UNDISPATCHED runs the new block in the caller's thread up to its first
                // suspension.
                jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED, block = ScopedLaunchCoroutine(block, value, scope, null, 0))
            }
            else -> {
                // Any other caseId cancels with y.a_2() and passes 1 instead of 0.
                val job = jobRef.element
                if (job != null) {
                    job.cancel(y.a_2())
                    job.join()
                }
                jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED, block = ScopedLaunchCoroutine(block, value, scope, null, 1))
            }
        }
    }
}
