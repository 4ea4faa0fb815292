package app.animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/**
 * Bridge for R8's `tween$default` as R8 pruned it (app/decode/ValueDecoder.kt): `durationSpec(duration,
 * mask, easing)`, with no delay; mask bit 4 leaves the easing at its default.
 */
object Modifiers {
    @JvmStatic
    fun durationSpec(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<Float> =
        tween(durationMillis, easing = if (mask and 4 != 0) FastOutSlowInEasing else easing!!)
}
