package app.layout.function

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.raltezo.ui.uncheckedCast

/**
 * R8's invented-package holder `b9_2` of a material3 selectable chip (DelegatedComposable kind 4):
 * `g(selected, shape, onClick, colors, label)` is material3 `FilterChip(selected, onClick, label, shape = shape,
 * colors = colors)`; its colours are `p8_2` (SelectableChipColors).
 */
object b9_2 {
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
