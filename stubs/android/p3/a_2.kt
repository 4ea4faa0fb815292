@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p3

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

/** R8's `p3.a_2`: compose-ui-unit's `Constraints` (boxed from its packed Long); `p3.j_2`: `IntOffset`, `a` its packed value. */
typealias a_2 = androidx.compose.ui.unit.Constraints
typealias j_2 = IntOffset

val IntOffset.a: Long get() = packedValue

/** Constraints' members under R8's names (packed Long in, as HorizontalScrollLayoutModifier passes them): `g` maxHeight,
 * `h` maxWidth, `a(constraints, minWidth, maxWidth, minHeight, maxHeight, mask)` copy with the mask's arguments kept. */
fun Constraints.Companion.g(constraints: Long): Int = Constraints(constraints).maxHeight
fun Constraints.Companion.h(constraints: Long): Int = Constraints(constraints).maxWidth
fun Constraints.Companion.a(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
    val c = Constraints(constraints)
    return c.copy(
        if (mask and 1 != 0) c.minWidth else minWidth, if (mask and 2 != 0) c.maxWidth else maxWidth,
        if (mask and 4 != 0) c.minHeight else minHeight, if (mask and 8 != 0) c.maxHeight else maxHeight,
    ).value
}

/** `a`: a Constraints' packed value. */
val Constraints.a: Long get() = value
