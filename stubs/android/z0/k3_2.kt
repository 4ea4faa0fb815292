package z0

import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's `z0.k3_2`: material3's `FilterChipDefaults` ([a] the object) and its `filterChipColors-XqyqHi0$default`
 * as R8 kept it: containerColor (position 0), selectedContainerColor (7) and selectedLabelColor (9), Colors as Longs, the
 * default mask in the real positions.
 */
object k3_2 {
    @JvmField
    val a: FilterChipDefaults = FilterChipDefaults

    @JvmStatic
    fun a(containerColor: Long, selectedContainerColor: Long, selectedLabelColor: Long, composer: Composer, defaults: Int): SelectableChipColors {
        fun color(value: Long, position: Int) = if (defaults and (1 shl position) != 0) Color.Unspecified else Color(value.toULong())
        val colors: @Composable () -> SelectableChipColors = {
            FilterChipDefaults.filterChipColors(
                containerColor = color(containerColor, 0),
                selectedContainerColor = color(selectedContainerColor, 7),
                selectedLabelColor = color(selectedLabelColor, 9),
            )
        }
        return uncheckedCast<(Composer, Int) -> SelectableChipColors>(colors).invoke(composer, 0)
    }

    /** [a] with the colours as Colors (AppColors fields, TransactionFormScreen). */
    fun a(containerColor: androidx.compose.ui.graphics.Color, selectedContainerColor: androidx.compose.ui.graphics.Color, selectedLabelColor: androidx.compose.ui.graphics.Color, composer: Composer, defaults: Int): SelectableChipColors =
        a(containerColor.value.toLong(), selectedContainerColor.value.toLong(), selectedLabelColor.value.toLong(), composer, defaults)
}
