@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * foundation-layout names under the invented package of app/layout/function/{PaddedContent,LabeledRow,ScreenContent}.kt:
 * `PaddingSpec` PaddingValues, `IntrinsicBound` IntrinsicSize, `BoxPolicies.boxPolicy` maybeCachedBoxMeasurePolicy,
 * `RowPolicies`/`ColumnPolicies` the remembered Row/Column measure policies, `ColumnReceiver.INSTANCE` ColumnScope's
 * instance (its `align(m, a)` is ColumnScope's `m.align(a)`), `MinSizes` defaultMinSize, `SizeModifiers` padding and
 * fillMaxWidth, `Arrangements` the arrangements those layouts use.
 */
typealias PaddingSpec = PaddingValues
typealias IntrinsicBound = IntrinsicSize

object BoxPolicies {
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object RowPolicies {
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        c0.z1_2.a(arrangement, alignment, composer, changed)
}

object ColumnPolicies {
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        c0.w_2.a(arrangement, alignment, composer, changed)

    /** `column(...)`: the same policy under the edit sheet's name (app.layout.ColumnPolicies). */
    @JvmStatic
    fun column(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        columnPolicy(arrangement, alignment, composer, changed)
}

object ColumnReceiver {
    @JvmField val INSTANCE: ColumnScope = ColumnScopeInstance
}

fun ColumnScope.align(modifier: Modifier, alignment: Alignment.Horizontal): Modifier = with(this) { modifier.align(alignment) }

object MinSizes {
    @JvmStatic
    fun minSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier = modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    /** defaultMinSize$default on the empty Modifier: mask bit 0 leaves the width, bit 1 the height unspecified. */
    @JvmStatic
    fun minSizeDefaults(minWidth: Float, minHeight: Float, defaults: Int): Modifier =
        Modifier.defaultMinSize(if (defaults and 1 != 0) Dp.Unspecified else minWidth.dp, if (defaults and 2 != 0) Dp.Unspecified else minHeight.dp)
}

object SizeModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)

    /** padding(horizontal = …) (mask bit 0 leaves it at 0). */
    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, horizontal: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp)

    /** padding-VpY3zN4$default: mask bit 0 horizontal, bit 1 vertical left at 0. */
    @JvmStatic
    fun paddingAxes(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun expand(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}

object Arrangements {
    @JvmField val labelRow: Arrangement.Horizontal = Arrangement.Start
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val contentColumn: Arrangement.Vertical = Arrangement.Top
    @JvmField val listColumn: Arrangement.Vertical = Arrangement.spacedBy(8.dp)
    /** The transaction edit sheet's arrangements (app.layout.Arrangements). */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmStatic fun betweenArrangement(): Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

/** PaddingValues under app/category/ButtonRowLambda.java's name: `new Insets(start, top, end, bottom)` (dp), or given values. */
class Insets(values: PaddingValues) : PaddingValues by values {
    constructor(start: Float, top: Float, end: Float, bottom: Float) : this(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))
}
