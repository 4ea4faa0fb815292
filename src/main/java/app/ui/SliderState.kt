package app.ui

import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/** A slider's drag state as FloatSliderCallback writes it: the dragged offset and the last known velocity. */
class SliderState : ScopeHolder {
    @JvmField val startPosition: MutableFloatState = mutableFloatStateOf(Float.NaN)
    @JvmField val endPosition: MutableFloatState = mutableFloatStateOf(0f)
    val offset: MutableFloatState get() = startPosition
    @JvmField var host: Any? = null

    // As an anchored drag reads it (app/ui/LedgerSyncCoroutine.kt, SuspendTask kind 0): the drag writes through the state
    // itself, settles on an anchor the value check accepts, and the settled value is kept.
    override val scope: Any? get() = this
    @JvmField var anchorSet: DraggableAnchors<Any> = DraggableAnchors { }
    fun anchors(): DraggableAnchors<Any> = anchorSet
    val offsetState: MutableFloatState get() = startPosition
    @JvmField var confirmValueChange: (Any?) -> Any? = { true }
    @JvmField val currentValueState: MutableState<Any?> = mutableStateOf(null)
    @JvmField val settledValueState: MutableState<Any?> = mutableStateOf(null)
    fun onSettled(target: Any?) {
        settledValueState.value = target
    }
}

fun MutableFloatState.floatValue(): Float = floatValue

fun MutableFloatState.update(value: Float) {
    floatValue = value
}

/** What FloatSliderCallback drags: the holder of a SliderState. */
interface ListAction {
    val sliderState: SliderState
}

/** What a settle reads its target from (app/ui/FloatSettleCoroutine.kt). */
interface GoalItem {
    fun progressOf(data: Any?): Float
}
