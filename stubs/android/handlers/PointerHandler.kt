@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package handlers

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType

/** Kind 9: foundation's selection touch-mode gesture: the first event of each gesture says whether it came from a touch (not a mouse). */
class PointerHandler(private val kind: Int, private val selection: SelectionManager?) : suspend (AwaitPointerEventScope) -> Unit {
    private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        selection!!.isInTouchMode = event.changes.any { it.type != PointerType.Mouse }
    }

    override suspend fun invoke(scope: AwaitPointerEventScope) = gesture(scope)
}
