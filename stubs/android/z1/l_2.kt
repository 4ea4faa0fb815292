package z1

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toComposePathEffect

/** Bridge for ui-graphics' `Path()` (`z1.l_2.a()`, an AndroidPath: `.a` its android Path, `.e(x, y)` lineTo). */
object l_2 {
    @JvmStatic
    fun a(): AndroidPath = AndroidPath()
}

val AndroidPath.a: android.graphics.Path get() = internalPath
fun Path.e(x: Float, y: Float) = lineTo(x, y)

/** R8's `z1.i_2` as a type: ui-graphics' Path (its static `a(dst, src)` is in package `z1.i_2`). */
typealias i_2 = Path

/** Bridge for `android.graphics.PathEffect.toComposePathEffect()`. */
fun j_2(effect: android.graphics.PathEffect): PathEffect = effect.toComposePathEffect()
