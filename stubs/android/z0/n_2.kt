package z0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's shape of material3 `DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled,
 * colors, contentPadding, interactionSource)`: R8 dropped the icons and interactionSource and the default mask;
 * null colors and padding take MenuDefaults'.
 */
object n_2 {
    @JvmStatic
    fun b(text: Any, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, contentPadding: Any?,
          composer: Composer, changed: Int) {
        val item: @Composable () -> Unit = {
            DropdownMenuItem(
                text = uncheckedCast<@Composable () -> Unit>(text),
                onClick = { onClick() },
                modifier = modifier ?: Modifier,
                enabled = enabled,
                colors = colors as MenuItemColors? ?: MenuDefaults.itemColors(),
                contentPadding = contentPadding as PaddingValues? ?: MenuDefaults.DropdownMenuItemContentPadding,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(item)(composer, 0)
    }
}
