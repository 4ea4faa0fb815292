package m2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** R8's `m2.j0_2`: SuspendingPointerInputFilterKt; `a(modifier, key, handler)` is Modifier.pointerInput(key, handler). */
object j0_2 {
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}
