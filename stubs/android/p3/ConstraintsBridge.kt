@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p3

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Java access to compose-ui-unit's Constraints (a value class whose members Java cannot name: `getMinWidth-impl`,
 * `measure-BRTryo0`): R8's `p3.a_2.j/i/h/g` (minWidth, minHeight, maxWidth, maxHeight of the packed Long),
 * `p3.b_2.a(minWidth, maxWidth, minHeight, maxHeight)` (Constraints(...)) and Measurable's `H(constraints)` (measure).
 */
object ConstraintsBridge {
    @JvmStatic fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth
    @JvmStatic fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight
    @JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
    @JvmStatic fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
    /** `p3.b_2.b`: Constraints(...) with the mask's arguments (1 minWidth, 2 maxWidth, 4 minHeight, 8 maxHeight) at their defaults. */
    @JvmStatic fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = of(
        if (mask and 1 != 0) 0 else minWidth, if (mask and 2 != 0) Constraints.Infinity else maxWidth,
        if (mask and 4 != 0) 0 else minHeight, if (mask and 8 != 0) Constraints.Infinity else maxHeight,
    )
    @JvmStatic fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value
    @JvmStatic fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))
}
