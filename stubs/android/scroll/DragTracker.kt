@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package scroll

import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import kotlinx.coroutines.channels.Channel
import kotlin.math.abs

/**
 * Stand-ins for foundation's MouseWheelScrollingLogic pieces that the library keeps private, under the names of its
 * wheel-delta drain (androidx/activity/compose/b_2.kt kind 7): the logic with its delta channel and per-axis velocity
 * trackers, a delta (packed offset, time), the summing of pending deltas (`sumOrNull`) and `isLowScrollingDelta`.
 * ScrollingLogic (internal) under its R8 shape: `toAxis` its Offset.toFloat(), `reverseIfNeeded(value)` its Float.reverseIfNeeded().
 */
class DragDelta(@JvmField val offset: Long, @JvmField val time: Long) {
    fun plus(other: DragDelta): DragDelta = DragDelta((Offset(offset) + Offset(other.offset)).packedValue, other.time)
}

class AxisTrackers(@JvmField val horizontal: Any = VelocityTracker1D(true), @JvmField val vertical: Any = VelocityTracker1D(true))

class DragTracker(@JvmField val pendingState: Channel<DragDelta>, @JvmField val trackers: AxisTrackers) {
    companion object {
        @JvmStatic
        fun pending(state: Channel<DragDelta>): DragDelta? {
            var sum: DragDelta? = null
            while (true) {
                val next = state.tryReceive().getOrNull() ?: return sum
                sum = sum?.plus(next) ?: next
            }
        }
    }
}

typealias ScrollLogic = ScrollingLogic

fun ScrollingLogic.toAxis(offset: Long): Float = Offset(offset).toFloat()
fun ScrollingLogic.reverseIfNeeded(value: Float): Float = value.reverseIfNeeded()

object Thresholds {
    @JvmStatic
    fun isNegligible(delta: Float): Boolean = delta.isNaN() || abs(delta) < 0.5f
}
