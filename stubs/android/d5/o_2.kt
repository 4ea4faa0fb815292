package d5

import app.ui.screens.AccountLoadCoroutine
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * R8's suspend lambda `o_2` of foundation's detectDownAndDragGesturesWithObserver (its coroutineScope body): the pre-drag
 * and the drag gestures of [observer] run side by side, as app/ui/screens/AccountLoadCoroutine.kt's kinds 1 and 2.
 */
class o_2(val scope: PointerInputScope, val observer: Any?, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val state = observer as app.ui.screens.DragSelectionState
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { AccountLoadCoroutine(scope, state, 1).invoke(this) }
        return coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { AccountLoadCoroutine(scope, state, 2).invoke(this) }
    }
}
