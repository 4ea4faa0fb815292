@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fling

import android.view.ViewConfiguration
import androidx.compose.animation.AndroidFlingSpline
import androidx.compose.animation.FlingCalculator
import androidx.compose.ui.unit.Density

/**
 * Invented names of Compose animation's spline fling (SplineBasedFloatDecayAnimationSpec's pieces) as
 * `app/core/BudgetProgress.kt` (kind 13) uses them: `DismissAction` the internal FlingCalculator (its `flingInfo`,
 * and `splineDeceleration`, `friction`, `coefficient`, which the library keeps private), `FlingDefaults.friction`
 * the platform scroll friction, `FlingSpline.position` AndroidFlingSpline.flingPosition (distance and velocity
 * coefficients at a time fraction), `AddItemHandler.decelerationRate` the calculator's DecelerationRate.
 */
class DismissAction(@JvmField val friction: Float, density: Density) {
    private val calculator = FlingCalculator(friction, density)

    /** FlingCalculator's private magicPhysicalCoefficient. */
    @JvmField
    val coefficient: Float = FlingCalculator::class.java.getDeclaredField("magicPhysicalCoefficient")
        .apply { isAccessible = true }.getFloat(calculator)

    fun flingInfo(velocity: Float): FlingInfo =
        calculator.flingInfo(velocity).let { FlingInfo(it.initialVelocity, it.distance, it.duration) }

    /** FlingCalculator's private getSplineDeceleration. */
    fun splineDeceleration(velocity: Float): Double = AndroidFlingSpline.deceleration(velocity, friction * coefficient)
}

object FlingDefaults {
    @JvmStatic
    val friction: Float get() = ViewConfiguration.getScrollFriction()
}

/** FlingCalculator.FlingInfo (internal to the library): start velocity, distance and duration in ms of a fling. */
class FlingInfo(@JvmField val initialVelocity: Float, @JvmField val distance: Float, @JvmField val duration: Long)

class FlingPoint(@JvmField val distance: Float, @JvmField val velocity: Float)

object FlingSpline {
    @JvmStatic
    fun position(time: Float): FlingPoint {
        val result = AndroidFlingSpline.flingPosition(time)
        return FlingPoint(result.distanceCoefficient, result.velocityCoefficient)
    }
}

object AddItemHandler {
    @JvmStatic
    val decelerationRate: Float = Class.forName("androidx.compose.animation.FlingCalculatorKt")
        .getDeclaredField("DecelerationRate").apply { isAccessible = true }.getFloat(null)
}
