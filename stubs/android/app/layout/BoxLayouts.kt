@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * foundation-layout statics under the invented names of app/layout/function/{Sized,Weighted}LayoutFunction.kt:
 * `Layouts.boxMeasurePolicy` BoxKt.maybeCachedBoxMeasurePolicy, `SizeFactory.fillMax` fillMaxSize(fraction),
 * `AlignmentModifier(alignment)` the element BoxScope.align adds.
 */
object Layouts {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object SizeFactory {
    @JvmStatic
    fun fillMax(fraction: Float): Modifier = Modifier.fillMaxSize(fraction)
}

fun AlignmentModifier(alignment: Alignment): Modifier = with(BoxScopeInstance) { Modifier.align(alignment) }
