@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package d3.n0_2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * `TextStyle.copy(color, fontSize, fontWeight)` as R8 kept it: Color and TextUnit packed as Longs, the four arguments
 * after fontWeight always defaulted; the default mask's bits 0..2 keep the style's own color, size and weight.
 */
fun a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, unused1: Any?, unused2: Long, unused3: Long,
    unused4: Any?, mask: Int,
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) style.fontSize else textUnit(fontSize),
    fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
)

private fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/** [a] with the colour as a Color (an AppColors field, TransactionFormScreen). */
fun a(style: TextStyle, color: Color, fontSize: Long, fontWeight: FontWeight?, unused1: Any?, unused2: Long, unused3: Long, unused4: Any?, mask: Int): TextStyle =
    a(style, color.value.toLong(), fontSize, fontWeight, unused1, unused2, unused3, unused4, mask)
