/*
 * On a press, launches one coroutine with the press offset, waits until the gesture is released or
 * cancelled, and then launches a second coroutine with that outcome. Both coroutines share
 * stateHolder and sink.
 */
package app.ui.screens

import app.background.tasks.k_2
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.ledger.actions.RecordUpdateTask
import app.ledger.actions.StatusToggleCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncCollector(
    val scope: CoroutineScope,
    val stateHolder: MutableState<Any?>,
    val sink: k_2
) {

    suspend operator fun invoke(source: PressGestureScope, target: Offset) {
        scope.launch(block = RecordUpdateTask(stateHolder, target, sink, null, 2))
        val released = source.tryAwaitRelease()
        scope.launch(block = StatusToggleCoroutine(stateHolder, released, sink, null))
    }
}
