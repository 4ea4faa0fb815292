package app.layout

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** R8's invented-package holder of foundation's size modifier: `size(m, n)` is `m.size(n.dp)`. */
object Dimens {
    @JvmStatic
    fun size(modifier: Modifier, dp: Int): Modifier = modifier.size(dp.dp)
}
