package t2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.MotionDurationScale

/**
 * Compose UI's window animation-scale holder (MotionDurationScaleImpl, package-private; seen here through
 * its public MotionDurationScale) under R8's name `t2.e2_2`: `r` is its scale-factor state (`_scaleFactor`).
 */
typealias e2_2 = MotionDurationScale

val MotionDurationScale.r: MutableFloatState
    get() = javaClass.getDeclaredField("_scaleFactor\$delegate").apply { isAccessible = true }.get(this) as MutableFloatState
