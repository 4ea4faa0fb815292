/*
 * Runs a suspend action on its input and then cancels the scope it was built with, not the
 * receiving scope. Mode 0 cancels with a BudgetProgress cause, and any other mode with
 * ProgressSnapshot.
 */
package app.ui

import app.gesture.ProgressSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.Continuation

class ScopedLaunchCoroutine(
    val action: suspend (Any?) -> Any?,
    val input: Any?,
    val scope: CoroutineScope,
    continuation: Continuation<*>?,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (mode) {
            0 -> {
                action.invoke(input)
                // Ends the enclosing scope once the action has finished.
                scope.cancel(BudgetProgress())
            }

            else -> {
                // If the action throws, the cancel below is not reached.
                action.invoke(input)
                scope.cancel(ProgressSnapshot())
            }
        }
    }
}
