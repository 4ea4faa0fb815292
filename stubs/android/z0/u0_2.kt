package z0

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's `z0.u0_2.e`: material3's `FilterChip(selected, onClick, label, modifier, enabled, leadingIcon,
 * trailingIcon, shape, colors, elevation, border, interactionSource)` as R8 kept it: trailingIcon, shape and
 * interactionSource dropped; the default mask keeps the real positions (3 modifier, 4 enabled, 5 leadingIcon, 8 colors).
 * Elevation and border are left at their defaults (the call sites pass none).
 */
object u0_2 {
    @JvmStatic
    fun e(
        selected: Boolean, onClick: Function0<*>, label: Any?, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
        colors: SelectableChipColors?, elevation: Any?, border: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(position: Int) = defaults and (1 shl position) != 0
        val chip: @Composable () -> Unit = {
            FilterChip(
                selected = selected,
                onClick = uncheckedCast<() -> Unit>(onClick),
                label = uncheckedCast<@Composable () -> Unit>(label),
                modifier = if (default(3)) Modifier else modifier ?: Modifier,
                enabled = if (default(4)) true else enabled,
                leadingIcon = if (default(5)) null else uncheckedCast<(@Composable () -> Unit)?>(leadingIcon),
                colors = if (default(8) || colors == null) FilterChipDefaults.filterChipColors() else colors,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(chip).invoke(composer, 0)
    }
}
