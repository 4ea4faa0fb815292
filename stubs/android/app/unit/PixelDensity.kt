package app.unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp

/**
 * Invented names for compose-ui unit types (app/ui/DropdownMenuPositionProvider.kt): `PixelDensity` Density,
 * `PixelBounds` IntRect (`position()` its centre, packed x high / y low), `WritingDirection` LayoutDirection,
 * `OffsetFormatter.format` DpOffset's toString over its packed value.
 */
typealias PixelDensity = Density
typealias PixelBounds = IntRect
typealias WritingDirection = androidx.compose.ui.unit.LayoutDirection

/** `roundToPx` of a dp value R8 unboxed to its Float. */
fun Density.roundToPx(dp: Float): Int = dp.dp.roundToPx()

fun IntRect.position(): Long = (center.x.toLong() shl 32) or (center.y.toLong() and 0xffffffffL)

object OffsetFormatter {
    @JvmStatic
    fun format(packed: Long): String =
        androidx.compose.ui.unit.DpOffset(Float.fromBits((packed shr 32).toInt()).dp, Float.fromBits(packed.toInt()).dp).toString()
}
