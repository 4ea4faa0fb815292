package p3

import androidx.compose.ui.unit.IntSize

/**
 * R8's `p3.l_2(packed)`: compose-ui-unit's IntSize box of a packed Long (width high, height low 32 bits). The lowered
 * Function3 bodies that call it name a parameter `p3`, which hides the package: the call then reads as a member of
 * that value, so it is an extension on any receiver, which it ignores.
 */
@Suppress("UnusedReceiverParameter")
fun Any?.l_2(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
