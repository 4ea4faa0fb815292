package z0

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's `z0.d0_2`: material3 `CheckboxDefaults`. `a(checked, unchecked, checkmark, composer, defaults)` is
 * `colors(checkedColor, uncheckedColor, checkmarkColor)` (packed Longs); a set bit of [defaults] (0..2) keeps that
 * colour's default. The field `a` is a read R8 kept for the holder's initialisation; its value is not used.
 */
object d0_2 {
    @JvmField
    val a: Float = 0f

    @JvmStatic
    fun a(checkedColor: Long, uncheckedColor: Long, checkmarkColor: Long, composer: Composer, defaults: Int): CheckboxColors {
        fun color(bit: Int, packed: Long) = if (defaults and (1 shl bit) != 0) Color.Unspecified else Color(packed.toULong())
        val colors: @Composable () -> CheckboxColors = {
            CheckboxDefaults.colors(checkedColor = color(0, checkedColor), uncheckedColor = color(1, uncheckedColor), checkmarkColor = color(2, checkmarkColor))
        }
        return uncheckedCast<(Composer, Int) -> CheckboxColors>(colors)(composer, 0)
    }
}
