package m2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

/**
 * R8's lambda group `d_2(kind, a, b)`, as app/ui/SuspendTask.kt (kind 6) receives it: the bounds a child asks to
 * bring into view, [a] (null: none given); kind 3 (app/sync/PendingSyncAdapter.kt kind 9's observed read) puts the
 * node [b]'s LocalPinnableContainer into the reference [a].
 */
class d_2(val kind: Int, val a: Any?, val b: Any?) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 3) {
            (a as kotlin.jvm.internal.w_2).p = (b as CompositionLocalConsumerModifierNode).currentValueOf(LocalPinnableContainer)
            return Unit
        }
        return a as Rect?
    }
}
