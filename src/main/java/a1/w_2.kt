package a1

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

/** R8 suspend-lambda group: a tap detector's onPress (app/category/PointerTapHandler.java), state true while pressed. */
class w_2(private val state: MutableState<Any?>, completion: Continuation<*>?) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        state.value = true
        scope.tryAwaitRelease()
        state.value = false
    }
}
