package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** A slider's drag state as FloatSliderCallback writes it: the dragged offset and the last known velocity. */
class SliderState {
    @JvmField val startPosition: MutableFloatState = mutableFloatStateOf(Float.NaN)
    @JvmField val endPosition: MutableFloatState = mutableFloatStateOf(0f)
    val offset: MutableFloatState get() = startPosition
    @JvmField var host: Any? = null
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
