package app.animation

import androidx.compose.animation.core.AnimationSpec

/** What a SliderState's host holds: the target whose animation spec a settle uses (app/ui/FloatSettleCoroutine.kt). */
class SliderHost(@JvmField val target: Any?)

/** Animates a float from [initial] to [target], handing each value and velocity to [block]. */
object FloatAnimations {
    suspend fun animate(initial: Float, target: Float, velocity: Float, spec: AnimationSpec<Float>, block: (Any?, Any?) -> Any?): Unit =
        androidx.compose.animation.core.animate(initial, target, velocity, spec) { value, speed -> block(value, speed) }
}
