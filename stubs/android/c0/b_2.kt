package c0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast
import androidx.compose.ui.unit.dp

/**
 * Bridge for R8's merged foundation-layout statics (PaddingKt, SpacerKt, WindowInsetsPadding_androidKt):
 * `A` is `Modifier.padding(horizontal, vertical)` (JVM `PaddingKt.padding-VpY3zN4`, mangled), `g` is
 * `Spacer(modifier)` with the composer first and changed 0 dropped, `u` is `Modifier.statusBarsPadding()`.
 */
object b_2 {
    /** `a(modifier, contentAlignment, content)`: foundation's `Box(modifier, contentAlignment) { content }` (app/layout/DispatchLambda.kt kind 0). */
    @JvmStatic
    fun a(modifier: Modifier, contentAlignment: Alignment, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val box: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(modifier, contentAlignment) { uncheckedCast<@Composable () -> Unit>(content)() }
        }
        uncheckedCast<(Composer, Int) -> Unit>(box)(composer, 0)
    }

    /** `y(modifier, padding)`: `Modifier.padding(PaddingValues)` (app/ui/ContentLambda.kt kinds 5 and 6). */
    @JvmStatic
    fun y(modifier: Modifier, padding: androidx.compose.foundation.layout.PaddingValues): Modifier = modifier.padding(padding)

    /** `padding(horizontal, vertical)` with R8's default mask (bit 0 horizontal, bit 1 vertical: 0.dp); JVM `padding-VpY3zN4$default`. */
    @JvmStatic
    fun B(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun B(modifier: Modifier, horizontal: Int, vertical: Float, defaults: Int): Modifier = B(modifier, horizontal.toFloat(), vertical, defaults)

    @JvmStatic
    fun B(modifier: Modifier, horizontal: Float, vertical: Int, defaults: Int): Modifier = B(modifier, horizontal, vertical.toFloat(), defaults)

    /** `padding(start, top, end, bottom)` with R8's default mask (bits 0-3, each 0.dp); JVM `padding-qDBjuR0$default`. */
    @JvmStatic
    fun C(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp)

    @JvmStatic
    fun A(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun A(modifier: Modifier, horizontal: Float, vertical: Int): Modifier = A(modifier, horizontal, vertical.toFloat())

    @JvmStatic
    fun A(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = A(modifier, horizontal.toFloat(), vertical.toFloat())

    @JvmStatic
    fun C(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Int, defaults: Int): Modifier =
        C(modifier, start, top, end, bottom.toFloat(), defaults)

    @JvmStatic
    fun g(composer: Composer, modifier: Modifier) {
        val spacer: @Composable () -> Unit = { Spacer(modifier) }
        @Suppress("UNCHECKED_CAST")
        (spacer as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** `z(m, all)`: `Modifier.padding(all)` (JVM `PaddingKt.padding-3ABfNKs`, mangled). */
    @JvmStatic
    fun z(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** The same padding with an Int dp (the convert dialog, app/category/RecordDialogContent.kt). */
    @JvmStatic
    fun z(modifier: Modifier, all: Int): Modifier = z(modifier, all.toFloat())

    @JvmStatic
    fun u(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    /** `D(m)`: `Modifier.navigationBarsPadding()` (WindowInsetsPaddingKt), applied under the status-bar padding `u`. */
    @JvmStatic
    fun D(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** `q(m)`: `Modifier.imePadding()` (WindowInsetsPadding_androidKt), as the bottom sheets' forms pad for the keyboard. */
    @JvmStatic
    fun q(modifier: Modifier): Modifier = modifier.imePadding()

    /**
     * `c(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content,
     * composer, changed, defaults)`: `FlowRow` (FlowLayoutKt); [defaults] bits 0-5 mark the parameters left to their defaults.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun c(
        modifier: Modifier?, horizontal: Arrangement.Horizontal?, vertical: Arrangement.Vertical?, alignment: Alignment.Vertical?,
        maxItems: Int, maxLines: Int, content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(position: Int) = defaults and (1 shl position) != 0
        val row: @Composable () -> Unit = {
            FlowRow(
                if (default(0)) Modifier else modifier ?: Modifier,
                if (default(1)) Arrangement.Start else horizontal ?: Arrangement.Start,
                if (default(2)) Arrangement.Top else vertical ?: Arrangement.Top,
                if (default(3)) Alignment.Top else alignment ?: Alignment.Top,
                if (default(4)) Int.MAX_VALUE else maxItems,
                if (default(5)) Int.MAX_VALUE else maxLines,
            ) { uncheckedCast<@Composable FlowRowScope.() -> Unit>(content)(this) }
        }
        uncheckedCast<(Composer, Int) -> Unit>(row)(composer, 0)
    }

    /** `PaddingValues(horizontal, vertical)` (JVM `PaddingKt.PaddingValues-YgX7TsA$default`); default mask bit 0 horizontal, bit 1 vertical (0.dp). */
    @JvmStatic
    fun d(horizontal: Int, vertical: Float, defaults: Int): androidx.compose.foundation.layout.PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)
}
