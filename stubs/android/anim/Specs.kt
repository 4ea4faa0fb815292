@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package anim

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec

/**
 * R8's and invented names of Compose animation-core that `app/core/BudgetProgress.kt` (an R8 merge of animation
 * specs among other things) uses: `RecurrenceCalculator` AnimationVector, `FloatSpec` FloatAnimationSpec,
 * `DampedSpring` FloatSpringSpec, `DecayCurve` DecayAnimationSpec<Float>, `AnimationStates.create` the
 * AnimationState(value, velocity) constructor with R8's default mask. `VectorSpec` (VectorizedAnimationSpec, with
 * `getRecordSgName` for isInfinite), `SpecList` (animation-core's internal Animations: the float spec of each vector
 * index) and `DecaySpec` (SplineBasedFloatDecayAnimationSpec's members under the names BudgetProgress overrides)
 * are interfaces of their own because BudgetProgress implements them under those member names.
 * `SplineSegment` is animation-core's internal ArcSpline.Arc as BudgetProgress builds it (mode, the two times and
 * the start and end points), kept as those values.
 */
typealias RecurrenceCalculator = AnimationVector
typealias FloatSpec = FloatAnimationSpec
typealias DampedSpring = FloatSpringSpec
typealias DecayCurve = DecayAnimationSpec<Float>

interface VectorSpec {
    fun getDurationNanos(initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): Long
    fun getValueFromNanos(playTimeNanos: Long, initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): RecurrenceCalculator
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): RecurrenceCalculator
    fun getEndVelocity(initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): RecurrenceCalculator
    fun getRecordSgName(): Boolean
}

interface SpecList {
    fun get(i: Int): FloatSpec
}

interface DecaySpec {
    fun getVelocityThreshold(): Float
    fun getValueFromMillis(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float
    fun getVelocity(initialVelocity: Float, playTimeNanos: Long): Float
    fun getDuration(velocity: Float): Long
    fun getTargetValue(initialValue: Float, initialVelocity: Float): Float
}

class SplineSegment(
    @JvmField val mode: Int,
    @JvmField val time1: Float,
    @JvmField val time2: Float,
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
)

object AnimationStates {
    /** `AnimationState(initialValue, initialVelocity)` through its `$default` constructor: bit 2 and up keep the defaults. */
    @JvmStatic
    fun create(initialValue: Float, initialVelocity: Float, mask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue, initialVelocity)
}
