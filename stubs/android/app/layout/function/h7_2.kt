@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "UNCHECKED_CAST")

@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.layout.function

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * R8's names for material3's bottom-sheet state in R8's copies of ModalBottomSheet's lambdas
 * (app/category/UiActionLambda.kt cases 13 and 14): `h7_2` SheetState (`c` its drag motion spec, `d`
 * its anchored-draggable state, `e`/`f` its show/hide motion specs), `i7_2` SheetValue; on the
 * draggable state `c` is its current-value state and `d()` its anchors.
 */
typealias h7_2 = SheetState
typealias i7_2 = SheetValue

var SheetState.c: AnimationSpec<Float>
    get() = anchoredDraggableMotionSpec
    set(value) { anchoredDraggableMotionSpec = value }
internal val SheetState.d: AnchoredDraggableState<SheetValue> get() = anchoredDraggableState
var SheetState.e: FiniteAnimationSpec<Float>
    get() = showMotionSpec
    set(value) { showMotionSpec = value }
var SheetState.f: FiniteAnimationSpec<Float>
    get() = hideMotionSpec
    set(value) { hideMotionSpec = value }
internal val AnchoredDraggableState<SheetValue>.c: MutableState<Any?>
    get() = AnchoredDraggableState::class.java.getDeclaredField("currentValue\$delegate").apply { isAccessible = true }.get(this) as MutableState<Any?>
internal fun AnchoredDraggableState<SheetValue>.d(): SheetAnchors =
    SheetAnchors(SheetValue.entries.filter { anchors.hasAnchorFor(it) }.associateWith { anchors.positionOf(it) })

/** A sheet's anchors as R8's copy reads them: `a` maps each anchored value to its position. */
class SheetAnchors(val a: Map<SheetValue, Float>)

/**
 * Bridge for ModalBottomSheet's two sheet coroutines as R8 merged them: kind 0 settles the sheet
 * half open (`partialExpand()`), any other kind hides it.
 */
class u4_2(val state: SheetState, val continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) state.partialExpand() else state.hide()
    }
}
