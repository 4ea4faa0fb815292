@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package c0

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.jvm.internal.t_2

/**
 * R8's lambda group `u_2`; [kind] picks the body. Only the kinds the compiling callers build are here: 17,
 * the step of the semantics scroll's animation (RecordUpdateTask's last case): each animated value scrolls by
 * its distance from the value reached so far, through [scope], and what was consumed is added to [previous].
 */
class u_2(val previous: t_2, val logic: ScrollingLogic, val scope: NestedScrollScope, val kind: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        when (kind) {
            17 -> with(logic) {
                val delta = value - previous.element
                val consumed = scope.scrollBy(delta.reverseIfNeeded().toOffset(), NestedScrollSource.UserInput).toFloat().reverseIfNeeded()
                previous.element += consumed
            }
            else -> error("c0.u_2 kind $kind")
        }
    }
}
