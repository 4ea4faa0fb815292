package z0

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for material3 `RadioButton(selected, onClick, modifier, enabled, colors, interactionSource)`: R8 dropped
 * `interactionSource` (always defaulted); a set bit of [defaults] (2 modifier, 3 enabled, 4 colors) keeps that argument's default.
 */
object n6_2 {
    @JvmStatic
    fun a(
        selected: Boolean, onClick: (() -> Any?)?, modifier: Modifier?, enabled: Boolean, colors: RadioButtonColors?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            RadioButton(
                selected = selected,
                onClick = onClick?.let { { it() } },
                modifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 8 != 0) true else enabled,
                colors = if (defaults and 16 != 0 || colors == null) RadioButtonDefaults.colors() else colors,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }
}
