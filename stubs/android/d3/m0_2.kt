package d3

import androidx.compose.ui.text.TextRange

/**
 * Compose text's TextRange under R8's name `m0_2`; its statics over the packed Long (start high, end low): `b(a, b)`
 * equals, `c(range)` collapsed.
 */
typealias m0_2 = TextRange

fun TextRange.Companion.b(first: Long, second: Long): Boolean = first == second
fun TextRange.Companion.c(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()

/** R8's boxing `m0_2(range)` of a TextRange and its packed value `a` (start in the high 32 bits). */
fun m0_2(range: TextRange): TextRange = range
val TextRange.a: Long get() = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
