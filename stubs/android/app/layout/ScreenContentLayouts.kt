package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size

/** foundation-layout's `Arrangement.spacedBy(space.dp)` under ScreenContentLambda's name. */
object Arrangement {
    @JvmStatic
    fun spacedBy(space: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
        androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp)
}

/** Column's and Row's measure policies (layout.Columns/Rows, as c0.w_2.a and c0.z1_2.a) under ScreenContentLambda's names. */
typealias Columns = layout.Columns
typealias Rows = layout.Rows

/** `fillMaxWidth(modifier, fraction)` and `size(modifier, size.dp)`. */
object Sizes {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
