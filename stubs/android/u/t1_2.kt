@file:Suppress("UNCHECKED_CAST")

package u

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * R8's names for animation-core's `Transition` (`t1_2`) and the members that inlined `animateFloat` bodies read
 * (app/ledger/ui/ComposableSlotContent.kt): `a` its `transitionState` (whose `m()` is `currentState`), `d` its
 * `targetState` holder (`targetState$delegate`), `f()` `segment`; `y` of the State that `d_2.n` returns is that
 * animation's value holder (`value$delegate`), i.e. the State itself.
 */
typealias t1_2 = Transition<Any?>

private fun Transition<*>.declared(name: String) = Transition::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val t1_2.a: TransitionState<Any?> get() = declared("transitionState") as TransitionState<Any?>
val t1_2.d: MutableState<Any?> get() = declared("targetState\$delegate") as MutableState<Any?>
fun t1_2.f(): Transition.Segment<Any?> = segment
fun TransitionState<Any?>.m(): Any? = currentState
val <T> State<T>.y: State<T> get() = this
