@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y1

import androidx.compose.ui.geometry.Offset

/** Bridge: `y1.c_2` is Compose's Offset (`y1.c_2(bits)` boxes the packed value); R8's `a` is its packed value. */
typealias c_2 = Offset

val Offset.a: Long get() = packedValue
