package v0

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

/**
 * R8's `v0.g0_2`: foundation's SelectionMagnifierKt privates the magnifier's animated position uses: `b` the Offset
 * converter that maps an unspecified offset to NaNs, `c` the displacement threshold (Offset's packed Long).
 */
object g0_2 {
    @JvmField
    val b: TwoWayConverter<Offset, AnimationVector2D> = TwoWayConverter(
        { if (it.isSpecified) AnimationVector2D(it.x, it.y) else AnimationVector2D(Float.NaN, Float.NaN) },
        { Offset(it.v1, it.v2) },
    )

    @JvmField
    val c: Long = Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold).packedValue
}
