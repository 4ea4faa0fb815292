package c0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Bridge for foundation-layout `Arrangement`: `h` is `Arrangement.spacedBy(space)` (JVM `spacedBy-0680j_4`, mangled),
 * `f` `Arrangement.SpaceBetween`, `b` `Arrangement.End`, `c` `Arrangement.Top`, `a` `Arrangement.Start`, `d` `Arrangement.Center`.
 */
object h_2 {
    @JvmField
    val d: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmField
    val b: Arrangement.Horizontal = Arrangement.End

    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun h(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun h(space: Int): Arrangement.HorizontalOrVertical = h(space.toFloat())
}
