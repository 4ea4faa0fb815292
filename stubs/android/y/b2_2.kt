package y

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/**
 * Bridges for R8's foundation gesture names: `b2_2` Orientation, `t2_2` ScrollableState, `b0_2(consume)` the
 * `ScrollableState(consumeScrollDelta)` factory and `l2_2.b(...)` `Modifier.scrollable(state, orientation, enabled,
 * reverseDirection, interactionSource)` on an empty Modifier (R8 dropped the receiver and the fling behaviour).
 */
typealias b2_2 = Orientation
typealias t2_2 = ScrollableState

@Suppress("UNCHECKED_CAST")
fun b0_2(consumeScrollDelta: (Any?) -> Any?): ScrollableState = ScrollableState { delta -> consumeScrollDelta(delta) as Float }

object l2_2 {
    @JvmStatic
    fun b(state: ScrollableState, orientation: Orientation, enabled: Boolean, reverseDirection: Boolean, interactionSource: Any?): Modifier =
        Modifier.scrollable(state, orientation, enabled, reverseDirection, interactionSource = interactionSource as MutableInteractionSource?)
}
