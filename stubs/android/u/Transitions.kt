@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package u

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.SnapshotStateObserver

/**
 * R8's names for animation-core's Transition machinery as its DisposableEffects use them (app/ledger/ui/ActionDispatcher.kt
 * kinds 20-26): on Transition `t1_2` (u/t1_2.kt) `j` its private child-transition list, `i` its private animation list; `q1_2` a
 * Transition's TransitionAnimationState, `n1_2` its DeferredAnimation, `h0_2` InfiniteTransition (`a` its private
 * animation vector; `b` is in e0_2.kt), `a1_2` SeekableTransitionState (`L(observer)` sets its snapshot observer,
 * which stops the old one and starts the new), `s1_2()` the empty `onDispose {}` result.
 */
typealias q1_2 = Transition<Any?>.TransitionAnimationState<Any?, AnimationVector>
typealias n1_2 = Transition<Any?>.DeferredAnimation<Any?, AnimationVector>
typealias h0_2 = InfiniteTransition
typealias a1_2 = SeekableTransitionState<Any?>

private fun Any.field(owner: Class<*>, name: String): Any? = owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

val Transition<Any?>.j: MutableList<Transition<*>> get() = field(Transition::class.java, "_transitions") as MutableList<Transition<*>>
val Transition<Any?>.i: MutableList<q1_2> get() = field(Transition::class.java, "_animations") as MutableList<q1_2>
val InfiniteTransition.a: MutableVector<Any?> get() = field(InfiniteTransition::class.java, "_animations") as MutableVector<Any?>

fun <T> MutableVector<T>.c(element: T) = add(element)

fun SeekableTransitionState<Any?>.L(observer: SnapshotStateObserver) {
    snapshotStateObserver = observer
}

fun s1_2(): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {}
}

/**
 * SeekableTransitionState under R8's names as app/ui/SuspendTask.kt (kinds 5, 28) uses them: `I(fraction, target)`
 * seekTo, `i` its snapshot observer, `h` its private total-duration recalculation, `l` the composition mutex, `e` the
 * composed target state, `c` the private target-state holder, `k` the composition continuation.
 */
suspend fun SeekableTransitionState<Any?>.I(fraction: Float, targetState: Any?) = seekTo(fraction, targetState)
val SeekableTransitionState<Any?>.i: SnapshotStateObserver? get() = snapshotStateObserver
val SeekableTransitionState<Any?>.h: () -> Unit get() = field(SeekableTransitionState::class.java, "recalculateTotalDurationNanos") as () -> Unit
val SeekableTransitionState<Any?>.l: kotlinx.coroutines.sync.Mutex get() = compositionContinuationMutex
var SeekableTransitionState<Any?>.e: Any?
    get() = composedTargetState
    set(value) { composedTargetState = value }
val SeekableTransitionState<Any?>.c: androidx.compose.runtime.MutableState<Any?>
    get() = field(SeekableTransitionState::class.java, "targetState\$delegate") as androidx.compose.runtime.MutableState<Any?>
var SeekableTransitionState<Any?>.k: kotlinx.coroutines.CancellableContinuation<Any?>?
    get() = compositionContinuation
    set(value) { compositionContinuation = value }
fun SnapshotStateObserver.d(scope: Any, onValueChangedForScope: (Any) -> Unit, block: () -> Unit) =
    observeReads(scope, onValueChangedForScope, block)
