package m2

import androidx.compose.ui.input.pointer.PointerInputChange

/** Compose ui's PointerInputChange under R8's name `w_2`: `c` its position, as Offset's packed Long. */
typealias w_2 = PointerInputChange

val PointerInputChange.c: Long get() = position.packedValue
