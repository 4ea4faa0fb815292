package c0

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Bridge for R8's copies of foundation-layout SizeKt members: `q` is `Modifier.width(dp)` on the Modifier
 * companion (JVM `SizeKt.width-3ABfNKs`, mangled); `c` is `Modifier.fillMaxSize()` (SizeKt's private FillWholeMaxSize);
 * `d` is `fillMaxWidth(fraction)`, `m` `size(dp)`, `f` `height(dp)` (JVM `-3ABfNKs`, mangled) and `g`
 * `heightIn(min, max)` with its default mask (bit 0 min, bit 1 max; JVM `heightIn-VpY3zN4$default`).
 */
object f2_2 {
    /** `a(modifier, minWidth, minHeight)`: `Modifier.defaultMinSize(minWidth, minHeight)` (app/ui/ContentLambda.kt kind 6, a button's row). */
    @JvmStatic
    fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.then(Modifier.defaultMinSize(minWidth.dp, minHeight.dp))

    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** `b`: `Modifier.fillMaxHeight()` (SizeKt's private FillWholeMaxHeight). */
    @JvmField
    val b: Modifier = Modifier.fillMaxHeight()

    @JvmStatic
    fun q(width: Float): Modifier = Modifier.width(width.dp)

    @JvmStatic
    fun q(width: Int): Modifier = q(width.toFloat())

    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /**
     * `p(modifier, minWidth, minHeight, maxWidth, mask)`: `sizeIn` (JVM `sizeIn-qDBjuR0$default`) as R8 kept it, maxHeight
     * dropped (always its default); mask bits 0..2 leave minWidth, minHeight, maxWidth unspecified.
     */
    @JvmStatic
    fun p(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, defaults: Int): Modifier {
        fun dp(value: Float, bit: Int) = if (defaults and (1 shl bit) != 0) Dp.Unspecified else value.dp
        return modifier.sizeIn(dp(minWidth, 0), dp(minHeight, 1), dp(maxWidth, 2), Dp.Unspecified)
    }

    @JvmStatic
    fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun m(modifier: Modifier, size: Int): Modifier = m(modifier, size.toFloat())

    @JvmStatic
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun f(modifier: Modifier, height: Int): Modifier = f(modifier, height.toFloat())

    @JvmStatic
    fun g(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.heightIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp)

    @JvmStatic
    fun g(modifier: Modifier, min: Int, max: Float, defaults: Int): Modifier = g(modifier, min.toFloat(), max, defaults)
}
