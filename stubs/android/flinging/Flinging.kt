package flinging

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import callbacks.ActionCallback
import scrolling.ScrollContext
import kotlin.math.abs

/**
 * Invented names of foundation's snap fling pieces as `app/core/BudgetProgress.kt` implements and calls them:
 * `FlingHandler` the decay approach of a snap fling (its `performFling` under BudgetProgress's name), `FlingOutcome`
 * the snapping package's internal AnimationResult (offset left, animation state), `DecayFlings.animate` the fling's decay animation: it scrolls by each frame's delta until the
 * animation stops or reaches [targetOffset] (the last step is cut there and the animation cancelled), tells
 * [onFrame] each delta, and returns the offset left to [targetOffset] with the animation's state.
 */
class FlingOutcome(
    @JvmField val remainingOffset: Float,
    @JvmField val currentAnimationState: AnimationState<Float, AnimationVector1D>,
)

interface FlingHandler {
    suspend fun performFling(scope: ScrollContext, offset: Float, initialVelocity: Float, onFrame: ActionCallback): FlingOutcome
}

object DecayFlings {
    @JvmStatic
    suspend fun animate(
        scope: ScrollContext,
        targetOffset: Float,
        offset: Float,
        animationState: AnimationState<Float, AnimationVector1D>,
        decay: DecayAnimationSpec<Float>,
        onFrame: ActionCallback,
    ): FlingOutcome {
        var previousValue = animationState.value
        var consumed = 0f
        fun step(delta: Float) {
            val used = with(scope) { scrollBy(delta) }
            consumed += used
            onFrame(used)
        }
        animationState.animateDecay(decay, sequentialAnimation = animationState.velocity != 0f) {
            if (abs(value) >= abs(targetOffset)) {
                val finalValue = if (targetOffset >= 0f) minOf(value, targetOffset) else maxOf(value, targetOffset)
                step(finalValue - previousValue)
                cancelAnimation()
                previousValue = finalValue
            } else {
                step(value - previousValue)
                previousValue = value
            }
        }
        return FlingOutcome(targetOffset - consumed, animationState)
    }
}
