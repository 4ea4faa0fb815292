@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.coroutine

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Stands in for foundation's lazy-list measured-item provider base as R8 names it for app/lazy/LazyLayoutMeasurer.java:
 * `n(scope, index, constraints)` measures the item's placeables (LazyLayoutMeasureScope.measure).
 */
open class q2_2(@JvmField val arity: Int) {
    fun n(scope: g0.d0_2, index: Int, constraints: Long): List<Placeable> = scope.q.measure(index, Constraints(constraints))
}
