package u.generic

import androidx.compose.animation.core.TwoWayConverter
import u.c_2 as anyAnimatable

/**
 * animation-core's R8 names (see `u/e0_2.kt`) with `c_2` (Animatable) in the generic form a lowered file writes it
 * (`u.c_2<*, *>`). A file that writes it so imports this object (`import u.generic.u`), which then stands for package `u`
 * in that file only.
 */
object u {
    typealias c_2<T, V> = androidx.compose.animation.core.Animatable<T, V>

    fun c_2(initial: Any?, converter: TwoWayConverter<*, *>, threshold: Any?, mask: Int) = anyAnimatable(initial, converter, threshold, mask)
}
