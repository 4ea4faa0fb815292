package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size

/** foundation-layout's `Arrangement.spacedBy(space.dp)` under ScreenContentLambda's name. */
object Arrangement {
    @JvmStatic
    fun spacedBy(space: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
        androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp)
}

/** Column's and Row's measure policies (c0.w_2.a, c0.z1_2.a) under ScreenContentLambda's names. */
object Columns {
    @JvmStatic
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal,
                      composer: Composer, changed: Int): MeasurePolicy = c0.w_2.a(arrangement, alignment, composer, changed)
}

object Rows {
    @JvmStatic
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical,
                      composer: Composer, changed: Int): MeasurePolicy = c0.z1_2.a(arrangement, alignment, composer, changed)
}

/** `fillMaxWidth(modifier, fraction)` and `size(modifier, size.dp)`. */
object Sizes {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
