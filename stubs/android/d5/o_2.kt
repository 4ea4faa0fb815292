package d5

import app.ui.screens.AccountLoadCoroutine
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import androidx.compose.runtime.State
import app.update.UpdateReady
import com.raltezo.app.MainActivity
import app.raltezo.ui.viewModel

/**
 * R8's suspend lambda `o_2` of foundation's detectDownAndDragGesturesWithObserver (its coroutineScope body): the pre-drag
 * and the drag gestures of [observer] run side by side, as app/ui/screens/AccountLoadCoroutine.kt's kinds 1 and 2.
 * Built with an activity (the second constructor), it is the root shell's effect on the update status
 * (app/voice/ComposeContent.kt): a downloaded update waiting on the user ([UpdateReady]) opens the system's install
 * confirmation; a launch that fails is reported as the update's error.
 */
class o_2(val scope: PointerInputScope?, val observer: Any?, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    private var activity: MainActivity? = null

    constructor(activity: MainActivity, state: State<Any?>, continuation: Any?) : this(null, state, null) {
        this.activity = activity
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        activity?.let { activity ->
            val ready = (observer as State<Any?>).value as? UpdateReady ?: return Unit
            runCatching { activity.startActivity(ready.intent) }.onFailure { activity.viewModel.reportUpdateError(it.message) }
            return Unit
        }
        val scope = scope!!
        val state = observer as app.ui.screens.DragSelectionState
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { AccountLoadCoroutine(scope, state, 1).invoke(this) }
        return coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { AccountLoadCoroutine(scope, state, 2).invoke(this) }
    }
}
