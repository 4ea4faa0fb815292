package m2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** R8's `m2.i0_2(key1, key2, handler, mask)`: compose-ui's SuspendPointerInputElement, i.e. `Modifier.pointerInput(key1, key2, handler)`. */
fun i0_2(key1: Any?, key2: Any?, handler: PointerInputEventHandler, mask: Int): Modifier = Modifier.pointerInput(key1, key2, handler)
