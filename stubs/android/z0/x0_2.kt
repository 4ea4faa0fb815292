package z0

import androidx.compose.material3.ColorScheme

/**
 * R8's `z0.x0_2`: material3's `ColorScheme`. R8 named its colour fields in constructor order, so `u` is
 * inverseSurface and `v` inverseOnSurface (the snackbar's defaults), read here packed as the lowered callers take them.
 */
typealias x0_2 = ColorScheme

val ColorScheme.u: Long get() = inverseSurface.value.toLong()
val ColorScheme.v: Long get() = inverseOnSurface.value.toLong()
