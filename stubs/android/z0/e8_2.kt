package z0

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's `z0.e8_2.a`: material3's `Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors,
 * interactionSource)` as R8 kept it (thumbContent and interactionSource dropped); the default mask keeps the real
 * positions (2 modifier, 4 enabled, 5 colors).
 */
object e8_2 {
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean, colors: SwitchColors?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(position: Int) = defaults and (1 shl position) != 0
        val switch: @Composable () -> Unit = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = if (default(2)) Modifier else modifier ?: Modifier,
                enabled = if (default(4)) true else enabled,
                colors = if (default(5) || colors == null) SwitchDefaults.colors() else colors,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(switch)(composer, 0)
    }

    /** [a] with the change handler as an R8 lambda over Any? (`sb.d_2`). */
    @JvmStatic @JvmName("aAny")
    fun a(checked: Boolean, onCheckedChange: Function1<Any?, Any?>?, modifier: Modifier?, enabled: Boolean, colors: SwitchColors?,
          composer: Composer, changed: Int, defaults: Int) {
        val handler: ((Boolean) -> Unit)? = onCheckedChange?.let { change -> { v: Boolean -> change(v) } }
        a(checked, handler, modifier, enabled, colors, composer, changed, defaults)
    }
}
