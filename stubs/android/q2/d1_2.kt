package q2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

/**
 * Bridges for compose-ui's `Placeable` (`d1_2`) and `Placeable.PlacementScope` (`c1_2`) as R8 left them: on the
 * scope, `l0(dp)` is `Dp.roundToPx()` (the scope is a Density) and `i(placeable, x, y, zIndex)` is `place`; the
 * `$default` statics live in package `q2.c1_2`.
 */

fun Placeable.PlacementScope.l0(dp: Float): Int = Dp(dp).roundToPx()

fun Placeable.PlacementScope.i(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

/** `N()`: the placeable's parentData; `f0()`: its measured width (app/layout/CrossAxisPlacer.kt). */
fun Placeable.N(): Any? = parentData
fun Placeable.f0(): Int = measuredWidth
