package y

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.coroutines.Continuation

/** R8's holder `i_2` of foundation's gesture statics: `j(scope, block)` awaitEachGesture. */
object i_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun j(scope: PointerInputScope, block: Any?) = scope.awaitEachGesture { (block as suspend AwaitPointerEventScope.() -> Any?)(this) }
}

/**
 * R8's suspend lambda `r0_2` of foundation's detectDragGestures (one gesture): after the first down and, when
 * [shouldAwaitTouchSlop] says so, the touch slop, the drag starts ([onDragStart] with the down, the change that passed
 * the slop and the slop overshoot), every move goes to [onDrag], and the drag ends with [onDragEnd] or [onDragCancel].
 */
class r0_2(
    val shouldAwaitTouchSlop: Any?, val onDragStart: Any?, val onDrag: Any?, val onDragCancel: Any?, val onDragEnd: Any?,
    val continuation: Continuation<*>?, val kind: Int,
) : suspend (AwaitPointerEventScope) -> Any? {
    override suspend fun invoke(scope: AwaitPointerEventScope): Any? = gesture(scope)

    @Suppress("UNCHECKED_CAST")
    private val gesture: suspend AwaitPointerEventScope.() -> Any? = {
        val onDragMove = onDrag as (PointerInputChange, Offset) -> Any?
        val down = awaitFirstDown(false)
        var overSlop = Offset.Zero
        var start: PointerInputChange? = down
        if ((shouldAwaitTouchSlop as () -> Any?)() == true) {
            do {
                start = awaitTouchSlopOrCancellation(down.id) { change, over -> change.consume(); overSlop = over }
            } while (start != null && !start.isConsumed)
        }
        if (start != null) {
            (onDragStart as (Any?, Any?, Any?) -> Any?)(down, start, overSlop)
            onDragMove(start, overSlop)
            var last = start
            val ended = drag(start.id) { last = it; onDragMove(it, it.positionChange()); it.consume() }
            if (ended) (onDragEnd as (Any?) -> Any?)(last) else (onDragCancel as () -> Any?)()
        }
        Unit
    }
}
