package m2

import androidx.compose.ui.input.pointer.PointerInputScope

/** R8's name of the pointer-input scope as DispatchLambda kind 5 reads it: `M` its size (IntSize as width << 32 | height). */
typealias o0_2 = PointerInputScope

val PointerInputScope.M: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
