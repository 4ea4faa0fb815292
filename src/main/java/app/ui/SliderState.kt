package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** A slider's drag state as FloatSliderCallback writes it: the dragged offset and the last known velocity. */
class SliderState {
    @JvmField val startPosition: MutableFloatState = mutableFloatStateOf(Float.NaN)
    @JvmField val endPosition: MutableFloatState = mutableFloatStateOf(0f)
}

fun MutableFloatState.update(value: Float) {
    floatValue = value
}

/** What FloatSliderCallback drags: the holder of a SliderState. */
interface ListAction {
    val sliderState: SliderState
}
