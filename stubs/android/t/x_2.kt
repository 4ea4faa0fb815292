package t

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's `t.x_2.b`: compose-animation's `AnimatedVisibility(visible, modifier, enter, exit, label, content)`
 * with the composer; null arguments take the library defaults (the call sites pass none).
 */
object x_2 {
    @JvmStatic
    fun b(
        visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?,
        content: Function3<AnimatedVisibilityScope, Composer, Int, Any?>, composer: Composer, changed: Int,
    ) {
        val animated: @Composable () -> Unit = {
            AnimatedVisibility(visible, modifier ?: Modifier, label = label ?: "AnimatedVisibility",
                content = uncheckedCast<@Composable AnimatedVisibilityScope.() -> Unit>(content))
        }
        uncheckedCast<(Composer, Int) -> Unit>(animated).invoke(composer, 0)
    }
}
