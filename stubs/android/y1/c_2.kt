package y1

import androidx.compose.ui.geometry.Offset

/** Bridge for ui-geometry's `Offset` as R8 left it: `y1.c_2(packed)` boxes the packed x/y long, `.a` reads it back. */
fun c_2(packed: Long): Offset =
    Offset(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()))

val Offset.a: Long
    get() = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
