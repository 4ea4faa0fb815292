// Stands in for: material3's internal swipeable (anchored-draggable) state as app/ui/
// CleanupDuplicateAccountsAction.kt reads it: its anchors (foundation's DraggableAnchors), drag scope
// (AnchoredDragScope), drag target, last velocity, current value and the confirm/settled callbacks. The library
// class is internal, so it is written from these uses; `restartOnInputChange`, `dragInputs` and `restartedDrag` are
// the library's restartable drag under the names the file gives them (dragging.restartable, basics.snapDrag).
package app.ui

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class SwipeableState<T>(
    val anchors: DraggableAnchors<T>,
    val dragScope: AnchoredDragScope,
    initialValue: T,
    val confirmValueChange: (T) -> Boolean,
    val onValueSettled: (T) -> Unit,
) {
    val dragTargetState: MutableState<T?> = mutableStateOf(null)
    val lastVelocityState: MutableFloatState = mutableFloatStateOf(0f)
    val currentValueState: MutableState<T> = mutableStateOf(initialValue)

    fun setDragTarget(target: T) {
        dragTargetState.value = target
    }
}

fun dragInputs(state: SwipeableState<*>): () -> Any? = dragging.snapInputs(state)

fun restartedDrag(block: suspend (Any?, Any?, Any?) -> Unit, state: SwipeableState<*>): suspend (Any?) -> Unit =
    basics.snapDrag(block, state)

suspend fun restartOnInputChange(inputs: () -> Any?, block: suspend (Any?) -> Unit) = dragging.restartable(inputs, block)
