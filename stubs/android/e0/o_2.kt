@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package e0

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Remeasurement

/**
 * Foundation's lazy-list internals as R8 left them (app/ui/CallbackSwitch.kt kinds 12-13: the prefetch measure and
 * LazyListState's onScroll): `o_2` LazyListMeasuredItemProvider (its members in
 * package `e0.merged`), `r_2` LazyListMeasureResult, seen through its public LazyListLayoutInfo (`a(delta, updateAnimations)` copyWithScrollDeltaWithoutRemeasure),
 * Remeasurement's `k()` forceRemeasure, and on LazyListState: `c()`/`b()` canScrollForward/canScrollBackward, `h`
 * scrollToBeConsumed, `d` executeRequestsInHighPriorityMode, `b` hasLookaheadOccurred, `c` approachLayoutInfo, `f`
 * layoutInfoState, `g(...)` applyMeasureResult, `w_3` the placement scope invalidator, `i(delta, info)`
 * notifyPrefetchOnScroll, `l` remeasurement, `h()` layoutInfo. Private members by reflection.
 */
typealias o_2 = LazyListMeasuredItemProvider
typealias r_2 = LazyListLayoutInfo


fun LazyListLayoutInfo.a(delta: Int, updateAnimations: Boolean): LazyListLayoutInfo? =
    (this as LazyListMeasureResult).copyWithScrollDeltaWithoutRemeasure(delta, updateAnimations)

fun Remeasurement.k() = forceRemeasure()

private fun listField(name: String) = LazyListState::class.java.getDeclaredField(name).apply { isAccessible = true }

fun LazyListState.c(): Boolean = canScrollForward
fun LazyListState.b(): Boolean = canScrollBackward
var LazyListState.h: Float
    get() = scrollToBeConsumed
    set(value) = listField("scrollToBeConsumed").setFloat(this, value)
var LazyListState.d: Boolean
    get() = listField("executeRequestsInHighPriorityMode").getBoolean(this)
    set(value) = listField("executeRequestsInHighPriorityMode").setBoolean(this, value)
val LazyListState.b: Boolean get() = hasLookaheadOccurred
var LazyListState.c: LazyListLayoutInfo?
    get() = approachLayoutInfo
    set(value) = listField("approachLayoutInfo").set(this, value)
val LazyListState.f: MutableState<out LazyListLayoutInfo> get() = layoutInfoState
fun LazyListState.g(result: LazyListLayoutInfo, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) =
    applyMeasureResult(result as LazyListMeasureResult, isLookingAhead, visibleItemsStayedTheSame)
val LazyListState.w_3: MutableState<Unit> get() = listField("placementScopeInvalidator").get(this) as MutableState<Unit>
fun LazyListState.i(delta: Float, info: LazyListLayoutInfo) {
    LazyListState::class.java.getDeclaredMethod("notifyPrefetchOnScroll", Float::class.javaPrimitiveType, LazyListLayoutInfo::class.java)
        .apply { isAccessible = true }.invoke(this, delta, info)
}
val LazyListState.l: Remeasurement? get() = remeasurement
fun LazyListState.h(): LazyListLayoutInfo = layoutInfo
