package x

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.graphics.Color

/**
 * Stand-in for R8's Dp holder `x.e` and for field `c` of the scope `x.c_2`, which only ActionButtonContent's case 16 (a
 * full-width bar: vertical padding `l`, height `k`, filled with the scope's colour `c`) reads. No file in the build
 * constructs that case, and neither the constants nor the colour field have a counterpart this repository names:
 * the padding and height are material3's 8dp/4dp list spacings, and the colour is left unspecified (nothing drawn).
 */
object e {
    @JvmField
    val l: Float = 8f

    @JvmField
    val k: Float = 4f
}

val AnimatedVisibilityScope.c: Long get() = Color.Unspecified.value.toLong()
