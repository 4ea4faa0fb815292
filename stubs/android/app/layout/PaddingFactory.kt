package app.layout

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * foundation-layout statics under invented names: `PaddingFactory.withPadding(m, horizontal, vertical)`
 * PaddingKt.padding-VpY3zN4, `withEdgePadding(m, start, top, end, bottom, defaults)` padding-qDBjuR0$default
 * (bit 0 start .. bit 3 bottom), `Dimens.size(m, dp)` SizeKt.size-3ABfNKs, `BoxInfo.boxPolicy(alignment,
 * propagateMinConstraints)` BoxKt.maybeCachedBoxMeasurePolicy.
 */
object PaddingFactory {
    /** `paddingSymmetric(m, horizontal, vertical)` and `spacer(composer, m)` (Spacer(m)), as the category picker row calls them. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Int, vertical: Float): Modifier = withPadding(modifier, horizontal.toFloat(), vertical)

    @JvmStatic
    fun spacer(composer: androidx.compose.runtime.Composer, modifier: Modifier) = c0.b_2.g(composer, modifier)

    /** `padding(m, horizontal, vertical)`: the same as [withPadding] (FormLabelContent2, SummaryContent). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = withPadding(modifier, horizontal, vertical)

    @JvmStatic
    fun withPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun withPadding(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = withPadding(modifier, horizontal.toFloat(), vertical.toFloat())

    @JvmStatic
    fun withEdgePadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
        fun edge(value: Float, bit: Int): Dp = if (defaults and bit != 0) 0.dp else value.dp
        return modifier.padding(edge(start, 1), edge(top, 2), edge(end, 4), edge(bottom, 8))
    }

    @JvmStatic
    fun withEdgePadding(modifier: Modifier, start: Int, top: Int, end: Float, bottom: Float, defaults: Int): Modifier =
        withEdgePadding(modifier, start.toFloat(), top.toFloat(), end, bottom, defaults)

    /** `paddingAll(m, n)` padding(n.dp); `paddingDefaults(m, horizontal, vertical, defaults)` padding-VpY3zN4$default
     * (bit 0 horizontal, bit 1 vertical left at 0), as app/ui/screens/ComposeLambda.java calls them. */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    /** `padding(m, n)`: the same padding(n.dp) on every side (app/category/PeriodTabContent.java). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Int): Modifier = paddingAll(modifier, all)

    @JvmStatic
    fun paddingDefaults(modifier: Modifier, horizontal: Float, vertical: Int, defaults: Int): Modifier =
        withPadding(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical.toFloat())

    /** `paddingWithDefaults(m, start, top, end, bottom, defaults)`: [withEdgePadding] (app/layout/function/SizedLayoutFunction.kt). */
    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, start: Int, top: Float, end: Int, bottom: Float, defaults: Int): Modifier =
        withEdgePadding(modifier, start.toFloat(), top, end.toFloat(), bottom, defaults)

    /** `padding(m, n)` with n in dp as a Float (app/category/WeightedRowLambda.java). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** `padding(m, values)`: padding(PaddingValues) (app/layout/function/WeightedLayoutFunction.kt). */
    @JvmStatic
    fun padding(modifier: Modifier, values: androidx.compose.foundation.layout.PaddingValues): Modifier = modifier.padding(values)

    /** The edit sheet's paddings: `padding(horizontal, vertical)` and `padding(start, top, end, bottom)` with their default masks
     * (bit 0 the first value ... left at 0), and `flowRow` foundation's FlowRow (`c0.b_2.c`). */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        withEdgePadding(modifier, start, top, end, bottom, defaults)

    @JvmStatic
    fun flowRow(
        modifier: Modifier?, horizontal: androidx.compose.foundation.layout.Arrangement.Horizontal?, vertical: androidx.compose.foundation.layout.Arrangement.Vertical?,
        alignment: androidx.compose.ui.Alignment.Vertical?, maxItems: Int, maxLines: Int, content: Any?, composer: androidx.compose.runtime.Composer,
        changed: Int, defaults: Int,
    ) = c0.b_2.c(modifier, horizontal, vertical, alignment, maxItems, maxLines, content, composer, changed, defaults)
    /** `symmetricPadding(modifier, horizontal, vertical)` (app/category/ComposeContentLambda.kt kind 7). */
    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = withPadding(modifier, horizontal, vertical)

    /** ContentLambda2's paddings: `symmetric(m, horizontal, vertical)` and `all(m, n)` (dp). */
    @JvmStatic
    fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = withPadding(modifier, horizontal, vertical)

    @JvmStatic
    fun all(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}

object Dimens {
    /** `weight(m, fraction)`: fillMaxWidth(fraction), as app/category/CategoryReassignLambda.java's full-width rows call it. */
    @JvmStatic
    fun weight(modifier: Modifier, fraction: Float): Modifier = c0.f2_2.d(modifier, fraction)

    /** `heightIn(m, min, max, defaults)`: heightIn$default (mask bit 0 min, bit 1 max left unspecified), as app/category/ButtonRowLambda.java calls it. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Int, max: Float, defaults: Int): Modifier =
        modifier.heightIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp)

    /** `withWeight(m, w)`: a filling weight w in the parent row (LayoutWeightElement) and `dpOf(n)` `Modifier.width(n.dp)`, app/category/ContentLambda4.java. */
    @JvmStatic
    fun withWeight(modifier: Modifier, weight: Float): Modifier = modifier.then(app.layout.WeightModifier(weight, true))

    @JvmStatic
    fun dpOf(width: Int): Modifier = c0.f2_2.q(width.toFloat())

    /** `fillMaxWidth(m, fraction)` and `width(n)` (Modifier.width(n.dp)), as the category picker row calls them. */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = c0.f2_2.d(modifier, fraction)

    /** `fillWidth(m, fraction)`: the same fillMaxWidth (app/ui/ComposeContentLambda.kt). */
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = fillMaxWidth(modifier, fraction)

    @JvmStatic
    fun width(width: Int): Modifier = c0.f2_2.q(width.toFloat())

    /** `sized(m, n)`: the same `size(n.dp)` (FormLabelContent2). */
    @JvmStatic
    fun sized(modifier: Modifier, size: Int): Modifier = size(modifier, size.toFloat())

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Int): Modifier = size(modifier, size.toFloat())

    /** `size(m, width, height)` size(width.dp, height.dp); `square(m, n)` size(n.dp);
     * `heightRange(m, min, max, defaults)` heightIn-VpY3zN4$default (bit 0 min, bit 1 max unspecified) (app/ui/screens). */
    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun square(modifier: Modifier, size: Int): Modifier = size(modifier, size.toFloat())

    @JvmStatic
    fun heightRange(modifier: Modifier, min: Float, max: Int, defaults: Int): Modifier =
        modifier.heightIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp)

    /** `height(m, dp)`: SizeKt.height-3ABfNKs. */
    @JvmStatic
    fun height(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    /** `fillParent(m)`: the full width (the edit sheet's fields and rows). */
    @JvmStatic
    fun fillParent(modifier: Modifier): Modifier = fillWidth(modifier, 1.0F)

    /** `fillFraction(m, f)`: fillMaxWidth(f) (app/category/ContentLambda2.kt). */
    @JvmStatic
    fun fillFraction(modifier: Modifier, fraction: Float): Modifier = fillWidth(modifier, fraction)
}

/** foundation-layout's Spacer and padding under the lock screen's invented names (app/ui/ComposeContentLambda.kt). */
object Spacers {
    @JvmStatic
    fun spacer(composer: androidx.compose.runtime.Composer, modifier: Modifier) = c0.b_2.g(composer, modifier)

    /** `padding(m, horizontal, vertical, defaults)`: `c0.b_2.B`, padding(horizontal, vertical) with R8's default mask. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Int, defaults: Int): Modifier =
        c0.b_2.B(modifier, horizontal, vertical.toFloat(), defaults)
}

/** BoxKt's cached box measure policy under the lock screen's invented name (as `c0.o_2.d`). */
object BoxPolicies {
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = c0.o_2.d(alignment, propagateMinConstraints)
}

object BoxInfo {
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = c0.o_2.d(alignment, propagateMinConstraints)
}
