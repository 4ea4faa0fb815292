package z0

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's shape of material3 `IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content)`:
 * R8 dropped `shape` (always defaulted). Default mask bits follow the real positions (2 enabled, 3 colors,
 * 4 interactionSource, 5 shape).
 */
object p6_2 {
    @JvmStatic
    fun e(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            IconButton(
                onClick = onClick,
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                content = uncheckedCast<@Composable () -> Unit>(content),
            )
        }
        // changed flags are not forwarded: 0 (= uncertain) makes IconButton compare every argument itself.
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }
}
