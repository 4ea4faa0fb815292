@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package e0

import androidx.compose.foundation.gestures.FlingCancellationException
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Bridge for R8's `e0.v_2` kind 2: compose-foundation's fling `reverseScope` of
 * `ScrollingLogic.doFlingAnimation`, a `ScrollScope` that scrolls the nested scroll scope with
 * overscroll as a side effect, in the logic's direction. Only kind 2 is called.
 */
class v_2(private val kind: Int, private val logic: ScrollingLogic, private val scope: NestedScrollScope) : ScrollScope {
    override fun scrollBy(pixels: Float): Float {
        if (Math.abs(pixels) != 0.0F && !isScrollableNodeAttached()) throw FlingCancellationException()
        return with(logic) {
            scope.scrollByWithOverscroll(pixels.toOffset().reverseIfNeeded(), NestedScrollSource.SideEffect).toFloat().reverseIfNeeded()
        }
    }

    // The logic's private isScrollableNodeAttached, read by reflection: its accessor is synthetic.
    @Suppress("UNCHECKED_CAST")
    private fun isScrollableNodeAttached(): Boolean =
        (ScrollingLogic::class.java.getDeclaredField("isScrollableNodeAttached").also { it.isAccessible = true }.get(logic) as () -> Boolean)()
}
