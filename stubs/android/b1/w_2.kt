@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b1

import androidx.compose.material3.tokens.MotionSchemeKeyTokens

/**
 * Bridge for material3's internal enum `MotionSchemeKeyTokens` as R8 named it (`b1.w_2`): the two constants that
 * R8's copies of library lambdas read, typed as Enum so the internal type is not exposed (`z0.p6_2.n` takes them back).
 */
object w_2 {
    @JvmField
    val FastSpatial: Enum<*> = MotionSchemeKeyTokens.FastSpatial

    @JvmField
    val FastEffects: Enum<*> = MotionSchemeKeyTokens.FastEffects
}
