package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

// Foundation-layout's measure policies and size/padding/weight modifiers under the invented names
// app/category/ContentLambda5.kt imports from app.layout.

/** `c0.w_2.a`: the column measure policy. */
object ColumnPolicy {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        c0.w_2.a(arrangement, alignment, composer, changed)
}

/** `c0.z1_2.a`: the row measure policy. */
object RowPolicy {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        c0.z1_2.a(arrangement, alignment, composer, changed)
}

/** `c0.o_2.d`: the box measure policy. */
object BoxPolicy {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = c0.o_2.d(alignment, propagateMinConstraints)
}

object Paddings {
    /** `padding(modifier, horizontal, defaults)`: R8's `padding(horizontal, vertical)` with the vertical padding defaulted (0.dp). */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier = modifier.padding(horizontal = horizontal.dp)
    @JvmStatic fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun all(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}

object Sizing {
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

/** `weight(w)`: the element `Modifier.weight(w)` adds (LayoutWeightElement, filling; `c0.j1_2`). */
object Weights {
    @JvmStatic fun weight(weight: Float): Modifier = c0.j1_2(weight, true)
}
