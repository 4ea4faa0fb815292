/*
 * Starts a coroutine that collects the constraint flow for one WorkSpec and forwards each value to
 * the listener. A null state or missing capabilities becomes onConstraintError.
 */
package app.work.network

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import app.work.tracker.WorkScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun WorkScope.trackConstraints(
    workSpec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
): Job {
    // The scope is new and not tied to the caller's, so the returned Job is the only handle for
    // cancelling the collection.
    val scope = CoroutineScope(dispatcher)
    return scope.launch {
        track(workSpec.constraints)
            .collect { state ->
                val capabilities = state?.second
                if (state == null || capabilities == null) {
                    listener.onConstraintError(workSpec)
                } else {
                    listener.onConstraintResult(workSpec, capabilities, state.first)
                }
            }
    }
}

internal val TAG = Logger.tagWithPrefix("WorkConstraintsTracker")
