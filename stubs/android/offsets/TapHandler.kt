package offsets

import androidx.compose.ui.geometry.Offset

/** Kind 1: a tap's position goes into the state (app/background/tasks/BackgroundTaskContinuation.kt body 13). */
class TapHandler(private val state: androidx.compose.runtime.MutableState<Any?>?, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        state?.value = offset
    }
}
