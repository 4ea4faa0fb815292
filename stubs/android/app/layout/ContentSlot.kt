package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

/** The invented name of foundation's rowMeasurePolicy (`c0.z1_2.a`), as app/category/CategoryReassignLambda.java calls it. */
object ContentSlot {
    @JvmStatic
    fun create(arrangement: Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        c0.z1_2.a(arrangement, alignment, composer, changed)
}
