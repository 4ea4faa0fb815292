package z0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's shape of material3 `IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content)`:
 * R8 dropped `shape` (always defaulted). Default mask bits follow the real positions (2 enabled, 3 colors,
 * 4 interactionSource, 5 shape). `j` is `TextButton` and `b` `Button` (onClick, modifier, enabled, shape, colors, then the
 * kept defaulted slots, content): their masks use the real positions (1 modifier, 2 enabled, 3 shape, 4 colors), and
 * the always-defaulted elevation, border, padding and interaction source keep their defaults.
 */
object p6_2 {
    @JvmStatic
    fun j(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
        content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            TextButton(
                onClick = { onClick() },
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                shape = if (defaults and 8 != 0) ButtonDefaults.textShape else shape ?: ButtonDefaults.textShape,
                colors = if (defaults and 16 != 0) ButtonDefaults.textButtonColors() else colors ?: ButtonDefaults.textButtonColors(),
                content = uncheckedCast<@Composable RowScope.() -> Unit>(content),
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }

    @JvmStatic
    fun b(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int,
        defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            Button(
                onClick = { onClick() },
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                shape = if (defaults and 8 != 0) ButtonDefaults.shape else shape ?: ButtonDefaults.shape,
                colors = if (defaults and 16 != 0) ButtonDefaults.buttonColors() else colors ?: ButtonDefaults.buttonColors(),
                content = uncheckedCast<@Composable RowScope.() -> Unit>(content),
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }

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
