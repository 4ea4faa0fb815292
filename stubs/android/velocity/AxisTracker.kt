package velocity

import androidx.compose.ui.input.pointer.util.VelocityTracker1D

/** compose-ui's VelocityTracker1D under the name androidx/activity/compose/b_2.kt gives it; `addDataPoint(value, time)` as R8 ordered it. */
typealias AxisTracker = VelocityTracker1D

fun VelocityTracker1D.addDataPoint(value: Float, timeMillis: Long) = addDataPoint(timeMillis, value)
