package app.anchors

import androidx.compose.runtime.snapshotFlow
import app.ui.SliderState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * material3's anchored drag (AnchoredDraggable.kt) under the invented names app/ui/LedgerSyncCoroutine.kt uses:
 * `restartable(inputs, block)` runs [block] with the latest inputs and restarts it whenever they change, until one
 * run finishes; `AnchorsLambda(state, kind)` reads the slider's anchors as those inputs.
 */
object Restartables {
    suspend fun restartable(inputs: () -> Any?, block: suspend (Any?) -> Unit) {
        try {
            coroutineScope {
                var previous: Job? = null
                snapshotFlow(inputs).collect { latest ->
                    previous?.let { it.cancel(Restarted()); it.join() }
                    previous = launch(start = CoroutineStart.UNDISPATCHED) {
                        block(latest)
                        this@coroutineScope.cancel(Finished())
                    }
                }
            }
        } catch (finished: Finished) {
            // One run of the block completed.
        }
    }

    private class Restarted : CancellationException("restarted with new inputs")
    private class Finished : CancellationException("anchored drag finished")
}

class AnchorsLambda(val state: SliderState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.anchors()
}
