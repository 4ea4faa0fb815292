@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package y

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset

/**
 * Compose foundation's scrolling under R8's names, as the semantics scroll body (`semanticsScrollBy`'s scroll
 * block, RecordUpdateTask's last case) uses them: `x2_2` ScrollingLogic, `v2` NestedScrollScope, `g(offset)`
 * ScrollingLogic's `Offset.toFloat()` with the Offset as its packed Long.
 */
typealias x2_2 = ScrollingLogic
typealias v2 = NestedScrollScope

fun ScrollingLogic.g(offset: Long): Float = Offset(offset).toFloat()

/** `h(delta)`: ScrollingLogic's `Float.toOffset()` as the packed Offset; `d(value)`: its `Float.reverseIfNeeded()`. */
fun ScrollingLogic.h(delta: Float): Long = with(this) { delta.toOffset() }.packedValue
fun ScrollingLogic.d(value: Float): Float = with(this) { value.reverseIfNeeded() }

/**
 * The semantics scroll's step (DispatchLambda kind 17): `scope.a` the scope the step scrolls in, `k` the state scope it
 * passes (the NestedScrollScope holds it), `c(stateScope, offset, source)` scrolls by the packed [offset] from [source]
 * (1 = UserInput) and answers what was consumed, packed.
 */
val NestedScrollScope.a: NestedScrollScope get() = this
val NestedScrollScope.k: Any? get() = null
fun NestedScrollScope.c(@Suppress("UNUSED_PARAMETER") stateScope: Any?, offset: Long, source: Int): Long =
    scrollBy(Offset(offset), androidx.compose.ui.input.nestedscroll.NestedScrollSource.UserInput.takeIf { source == 1 }
        ?: androidx.compose.ui.input.nestedscroll.NestedScrollSource.SideEffect).packedValue

/** `c`: the logic's fling behaviour (a private field whose accessor is synthetic, so it is read by reflection). */
val ScrollingLogic.c: androidx.compose.foundation.gestures.FlingBehavior
    get() = ScrollingLogic::class.java.getDeclaredField("flingBehavior").also { it.isAccessible = true }
        .get(this) as androidx.compose.foundation.gestures.FlingBehavior

/** `d`: the logic's orientation (private; isVertical tells it). */
val ScrollingLogic.d: androidx.compose.foundation.gestures.Orientation
    get() = if (isVertical()) androidx.compose.foundation.gestures.Orientation.Vertical else androidx.compose.foundation.gestures.Orientation.Horizontal

/** `a(scope, velocity)`: FlingBehavior's performFling in [scope], answering the velocity left over. */
suspend fun androidx.compose.foundation.gestures.FlingBehavior.a(scope: androidx.compose.foundation.gestures.ScrollScope, initialVelocity: Float): Float =
    with(scope) { performFling(initialVelocity) }
