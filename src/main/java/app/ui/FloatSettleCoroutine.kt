/*
 * Animates a slider from its current offset toward the progress reported for one item, using the
 * animation spec of the host target's shape. A NaN progress ends the call with no animation, and a
 * NaN offset starts from 0.
 */
package app.ui

import app.animation.FloatAnimations
import app.animation.SliderHost
import app.common.ItemCallback
import app.layout.function.SurfaceShape
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class FloatSettleCoroutine(
    val owner: SliderState,
    val scale: Float,
    continuation: Continuation<*>?,
) : ItemCallback {

    override suspend operator fun invoke(value: ListAction, source: GoalItem, data: Any?) {
        val progress = source.progressOf(data)
        if (progress.isNaN()) return
        val current = owner.offset.floatValue().let { v ->
            if (v.isNaN()) 0f else owner.offset.floatValue()
        }
        val positioner = ((owner.host as SliderHost).target as SurfaceShape).animationSpec
        // The callback gets its own FloatRef, seeded with the start value.
        val dismiss = FloatSliderCallback(value, Ref.FloatRef().apply {
            element = current
        }, 0)
        FloatAnimations.animate(
            current, progress, scale, positioner, dismiss
        )
    }
}
