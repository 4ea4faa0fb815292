// Stands in for: material3's internal anchored-drag helpers as app/ui/CleanupDuplicateAccountsAction.kt
// names them: `restartable` (runs the block for the latest inputs, cancelling the run for the previous ones) and the
// inputs of a swipeable state (its anchors and drag target). The library's are internal; these are the same work.
package dragging

import app.ui.SwipeableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshotFlow

private class DragFinished : CancellationException("anchored drag finished")

suspend fun restartable(inputs: () -> Any?, block: suspend (Any?) -> Unit) {
    try {
        coroutineScope {
            var previous: Job? = null
            snapshotFlow(inputs).collect { latest ->
                previous?.apply { cancel(DragFinished()); join() }
                previous = launch(start = CoroutineStart.UNDISPATCHED) {
                    block(latest)
                    this@coroutineScope.cancel(DragFinished())
                }
            }
        }
    } catch (_: DragFinished) {
    }
}

/** The anchors and the drag target of [state], read together. */
fun snapInputs(state: SwipeableState<*>): () -> Any? = { state.anchors to state.dragTargetState.value }
