@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d5

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * R8's coroutine body `d5.x_2(transition, completion)`: the frame loop that animation-core's `Transition.animateTo`
 * launches while a transition runs: every frame, unless the transition is being seeked, it advances the transition
 * by the frame time scaled by the context's MotionDurationScale.
 */
class x_2(private val transition: Transition<Any?>?, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    private var seek: androidx.compose.animation.core.SeekableTransitionState<Any?>? = null
    private var fraction = 0f
    private var target: Any? = null

    /** The predictive-back seek (DispatchLambda kind 2): `state.seekTo(fraction, target)`. */
    constructor(fraction: Float, state: androidx.compose.animation.core.SeekableTransitionState<Any?>, target: Any?, completion: Continuation<*>?) :
        this(null, completion) {
        this.seek = state
        this.fraction = fraction
        this.target = target
    }

    override suspend fun invoke(scope: CoroutineScope) {
        seek?.let { return it.seekTo(fraction, target) }
        val transition = transition!!
        val durationScale = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        while (scope.isActive) {
            withFrameNanos { frameTimeNanos -> if (!transition.isSeeking) transition.onFrame(frameTimeNanos, durationScale) }
        }
    }
}
