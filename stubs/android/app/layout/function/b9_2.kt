@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.layout.function

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.raltezo.ui.uncheckedCast

/**
 * R8's invented-package holder `b9_2` of a material3 selectable chip (DelegatedComposable kind 4):
 * `g(selected, shape, onClick, colors, label)` is material3 `FilterChip(selected, onClick, label, shape = shape,
 * colors = colors)`. `c(changed, composer, modifier, colors, state)` is material3's private `TimeInputImpl(modifier, colors,
 * state)` (DispatchLambda's last kind), reached reflectively.
 */
object b9_2 {
    @JvmStatic
    fun c(changed: Int, composer: Composer, modifier: androidx.compose.ui.Modifier, colors: p8_2, state: d9_2) {
        Class.forName("androidx.compose.material3.TimePickerKt").getDeclaredMethod("TimeInputImpl", androidx.compose.ui.Modifier::class.java,
            p8_2::class.java, TimePickerState::class.java, Composer::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, modifier, colors, state.state, composer, changed)
    }

    @JvmStatic
    fun g(selected: Boolean, shape: RoundedCornerShape?, onClick: () -> Any?, colors: SelectableChipColors?, label: ComposableLambda,
          composer: Composer, changed: Int) {
        val chip: @Composable () -> Unit = {
            FilterChip(selected, { onClick() }, uncheckedCast<@Composable () -> Unit>(label),
                shape = shape ?: FilterChipDefaults.shape, colors = colors ?: FilterChipDefaults.filterChipColors())
        }
        uncheckedCast<(Composer, Int) -> Unit>(chip)(composer, 0)
    }
}
