@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package f0

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Remeasurement

/**
 * Foundation's lazy-grid internals as R8 left them (app/ui/CallbackSwitch.kt kinds 14-15: a grid item's line and
 * LazyGridState's onScroll): LazyGridSpanLayoutProvider's `t(index)` getLineIndexOfItem, `m_2` LazyGridMeasureResult seen
 * through its public LazyGridLayoutInfo (`a(delta, updateAnimations)` copyWithScrollDeltaWithoutRemeasure), and on `y_2` LazyGridState: `c()`/`b()`
 * canScrollForward/canScrollBackward, `g` scrollToBeConsumed, `b` hasLookaheadOccurred, `c` approachLayoutInfo, `e_2`
 * layoutInfoState, `f(...)` applyMeasureResult, `r` the placement scope invalidator, `h(delta, info)`
 * notifyPrefetchOnScroll, `j` remeasurement, `g()` layoutInfo. Private members by reflection.
 */
typealias y_2 = LazyGridState
typealias m_2 = LazyGridLayoutInfo

fun LazyGridSpanLayoutProvider.t(index: Int): Int = getLineIndexOfItem(index)

fun LazyGridLayoutInfo.a(delta: Int, updateAnimations: Boolean): LazyGridLayoutInfo? =
    (this as LazyGridMeasureResult).copyWithScrollDeltaWithoutRemeasure(delta, updateAnimations)

private fun gridField(name: String) = LazyGridState::class.java.getDeclaredField(name).apply { isAccessible = true }

fun LazyGridState.c(): Boolean = canScrollForward
fun LazyGridState.b(): Boolean = canScrollBackward
var LazyGridState.g: Float
    get() = gridField("scrollToBeConsumed").getFloat(this)
    set(value) = gridField("scrollToBeConsumed").setFloat(this, value)
val LazyGridState.b: Boolean get() = hasLookaheadOccurred
var LazyGridState.c: LazyGridLayoutInfo?
    get() = gridField("approachLayoutInfo").get(this) as LazyGridLayoutInfo?
    set(value) = gridField("approachLayoutInfo").set(this, value)
val LazyGridState.e_2: MutableState<out LazyGridLayoutInfo> get() = layoutInfoState
fun LazyGridState.f(result: LazyGridLayoutInfo, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) =
    applyMeasureResult(result as LazyGridMeasureResult, isLookingAhead, visibleItemsStayedTheSame)
val LazyGridState.r: MutableState<Unit> get() = gridField("placementScopeInvalidator").get(this) as MutableState<Unit>
fun LazyGridState.h(delta: Float, info: LazyGridLayoutInfo) {
    LazyGridState::class.java.getDeclaredMethod("notifyPrefetchOnScroll", Float::class.javaPrimitiveType, LazyGridLayoutInfo::class.java)
        .apply { isAccessible = true }.invoke(this, delta, info)
}
val LazyGridState.j: Remeasurement? get() = remeasurement
fun LazyGridState.g(): LazyGridLayoutInfo = layoutInfo
