package z0

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's `z0.g0_2.a`: material3's `Checkbox(checked, onCheckedChange, modifier, enabled, colors,
 * interactionSource)`; the default mask keeps the real positions (2 modifier, 3 enabled, 4 colors, 5 interactionSource).
 */
object g0_2 {
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(position: Int) = defaults and (1 shl position) != 0
        val box: @Composable () -> Unit = {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange?.let { uncheckedCast<(Boolean) -> Unit>(it) },
                modifier = if (default(2)) Modifier else modifier ?: Modifier,
                enabled = if (default(3)) true else enabled,
                colors = if (default(4) || colors == null) CheckboxDefaults.colors() else colors,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(box).invoke(composer, 0)
    }

    /**
     * `b`: material3's private `CheckboxImpl(enabled, value, modifier, colors, checkmarkStroke, outlineStroke)` (the drawn
     * box, app/ui/DeferredContent.java branch 3), drawn as the public `TriStateCheckbox` without a click; its own strokes.
     */
    @JvmStatic
    fun b(enabled: Boolean, value: androidx.compose.ui.state.ToggleableState, modifier: Modifier, colors: CheckboxColors,
        checkmarkStroke: androidx.compose.ui.graphics.drawscope.Stroke, outlineStroke: androidx.compose.ui.graphics.drawscope.Stroke,
        composer: Composer, changed: Int) {
        val box: @Composable () -> Unit = { androidx.compose.material3.TriStateCheckbox(value, null, modifier, enabled, colors) }
        uncheckedCast<(Composer, Int) -> Unit>(box).invoke(composer, 0)
    }
}
