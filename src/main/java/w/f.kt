@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/**
 * R8's suspend-lambda group `w.f(node, press, completion, kind)` as app/sync/FunctionAdapter's focus-loss branch
 * launches it: both kinds (0 a key press, 1 the pointer press) emit the press's Cancel into the node's interaction
 * source.
 */
fun f(node: Any?, press: Any?, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    (node as AbstractClickableNode).F?.emit(PressInteraction.Cancel(press as PressInteraction.Press))
}
