package m2

/** R8's name of compose-ui's `PointerInputScope` (the receiver of pointerInput blocks). */
typealias a0_2 = androidx.compose.ui.input.pointer.PointerInputScope
