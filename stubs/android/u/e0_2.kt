@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "UNCHECKED_CAST")

package u

import androidx.compose.animation.core.SeekableTransitionState

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.createTransitionAnimation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.raltezo.ui.uncheckedCast

/**
 * R8's names for animation-core types and members that R8's copies of library lambdas use
 * (app/category/UiActionLambda.kt): `e0_2` an InfiniteTransition's animation state (`p` initial and
 * `q` target value, `s` animation, `t` finished, `u_3` start on the next frame, `w` its transition,
 * whose `b` is the refresh flag), `k1_2` TargetBasedAnimation, `d0_2` AnimationSpec, `d1_2`
 * FiniteAnimationSpec, `c_2` Animatable; `d_2.k` is Float's vector converter.
 */
typealias e0_2 = InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
typealias k1_2 = TargetBasedAnimation<Any?, AnimationVector>
typealias d0_2 = AnimationSpec<Any?>
typealias d1_2 = FiniteAnimationSpec<Float>
typealias c_2 = Animatable<Float, AnimationVector1D>

private fun Any.declared(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }

var e0_2.p: Any?
    get() = initialValue
    set(value) { initialValue = value }
var e0_2.q: Any?
    get() = targetValue
    set(value) { targetValue = value }
var e0_2.s: k1_2
    get() = animation
    set(value) { animation = value }
var e0_2.t: Boolean
    get() = isFinished
    set(value) { isFinished = value }
var e0_2.u_3: Boolean
    get() = declared("startOnTheNextFrame").getBoolean(this)
    set(value) = declared("startOnTheNextFrame").setBoolean(this, value)
val e0_2.w: InfiniteTransition get() = declared("this\$0").get(this) as InfiniteTransition
val InfiniteTransition.b: MutableState<Boolean>
    get() = declared("refreshChildNeeded\$delegate").get(this) as MutableState<Boolean>

/**
 * Bridge for R8's merged animation-core statics: `k` is `Float.VectorConverter`, `v(dampingRatio, stiffness,
 * visibilityThreshold, mask)` is `spring$default` (a set mask bit keeps that argument's default), `d(initial,
 * target, initialVelocity, spec, block)` the suspending Float `animate`, `n` Transition's Float animation.
 */
object d_2 {
    /** `j`: SeekableTransitionState's total-duration observer callback (the changed state recalculates; SuspendTask kind 28). */
    @JvmField
    val j: (Any) -> Unit = { (it as SeekableTransitionState<*>).onTotalDurationChanged() }

    @JvmField
    val k: TwoWayConverter<Any?, AnimationVector> = Float.VectorConverter as TwoWayConverter<Any?, AnimationVector>

    @JvmStatic
    fun v(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Float> = spring(
        if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
        if (mask and 4 != 0) null else visibilityThreshold as Float?,
    )

    /**
     * `Transition.createTransitionAnimation(initialValue, targetValue, animationSpec, typeConverter, label)`, the
     * composable behind an inlined `Transition.animateFloat` (R8 dropped the label: "FloatAnimation", animateFloat's
     * default), called with the caller's composer.
     */
    @JvmStatic
    fun n(
        transition: Transition<Any?>, initialValue: Float, targetValue: Float, animationSpec: FiniteAnimationSpec<Float>,
        typeConverter: TwoWayConverter<Any?, AnimationVector>, composer: Composer, changed: Int,
    ): State<Float> {
        val animation: @Composable () -> State<Float> = {
            transition.createTransitionAnimation(initialValue, targetValue, animationSpec, typeConverter as TwoWayConverter<Float, AnimationVector>, "FloatAnimation")
        }
        return uncheckedCast<(Composer, Int) -> State<Float>>(animation)(composer, 0)
    }

    @JvmStatic
    suspend fun d(initialValue: Float, targetValue: Float, initialVelocity: Float, spec: AnimationSpec<Float>, block: (Float, Float) -> Unit) =
        animate(initialValue, targetValue, initialVelocity, spec, block)
}

/**
 * `c_2(initial, converter, threshold, mask)`: an Animatable of any value type (the magnifier's Offset one in
 * ComposeContentLambda kind 22); mask bit 3 leaves the label at its default. `c` is its internal animation state.
 */
@Suppress("UNCHECKED_CAST")
fun c_2(initial: Any?, converter: androidx.compose.animation.core.TwoWayConverter<*, *>, threshold: Any?, mask: Int): Animatable<Any?, AnimationVector> =
    Animatable(initial, converter as androidx.compose.animation.core.TwoWayConverter<Any?, AnimationVector>, threshold)

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val Animatable<*, *>.c: androidx.compose.animation.core.AnimationState<*, *> get() = internalState
