@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p3

import androidx.compose.ui.unit.IntOffset

/** R8's `p3.a_2`: compose-ui-unit's `Constraints` (boxed from its packed Long); `p3.j_2`: `IntOffset`, `a` its packed value. */
typealias a_2 = androidx.compose.ui.unit.Constraints
typealias j_2 = IntOffset

val IntOffset.a: Long get() = packedValue
