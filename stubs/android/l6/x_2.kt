@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Payment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's merged statics: `w()` is the material-icons `Icons.Filled.Close` getter, `v()` `Icons.Outlined.Payment`
 * (the payment-detection switch);
 * `B()` androidx.tracing's Trace.isEnabled, `M(label)` its section label truncated to 127 chars (WorkManager's operation
 * launch in `app/ui/screens/TextMeasurementTask.kt`).
 */
object x_2 {
    @JvmStatic
    fun w(): ImageVector = Icons.Filled.Close

    @JvmStatic
    fun v(): ImageVector = Icons.Outlined.Payment
    /** `z()`: the `Icons.Filled.Settings` getter (the settings entry icon of `ui/ZetaTag.java` and of the drawer). */
    @JvmStatic
    fun z(): ImageVector = Icons.Filled.Settings

    /** foundation's `CacheDrawScope.createHandleImage(radius)` (the text handle's cached image). */
    @JvmStatic
    fun o(scope: CacheDrawScope, radius: Float): ImageBitmap = scope.createHandleImage(radius)
    /** `k`: the lazily built `Icons.Outlined.UnfoldLess` cache field (AppBarContent's collapse icon). */
    @JvmField
    var k: ImageVector? = null
    /** `g`: the lazily built `Icons.Outlined.EditNote` cache field (the idle-nudge switch, ComposeContentLambda kind 9). */
    @JvmField
    var g: ImageVector? = null
    @JvmStatic
    fun B(): Boolean = tracing.TraceHelper.isEnabled()

    @JvmStatic
    fun M(label: String): String = tracing.TraceHelper.truncatedName(label)

    /**
     * foundation's internal `LazyList(modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior,
     * userScrollEnabled, overscrollEffect, beyondBoundsItemCount, horizontalAlignment, verticalArrangement,
     * verticalAlignment, horizontalArrangement, content)` as R8 kept it (reverseLayout false and beyondBoundsItemCount 0
     * dropped), for its restart lambda `app/lazy/LazyStateInvoker.java`; the alignments and arrangements left null take
     * the library's defaults.
     */
    @JvmStatic
    fun b(
        modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, isVertical: Boolean,
        flingBehavior: FlingBehavior, userScrollEnabled: Boolean, overscrollEffect: OverscrollEffect?,
        horizontalAlignment: Alignment.Horizontal?, verticalArrangement: Arrangement.Vertical?,
        verticalAlignment: Alignment.Vertical?, horizontalArrangement: Arrangement.Horizontal?,
        content: (LazyListScope) -> Unit, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val list: @Composable () -> Unit = {
            LazyList(
                modifier, state, contentPadding, false, isVertical, flingBehavior, userScrollEnabled, overscrollEffect, 0,
                horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(list).invoke(composer, 0)
    }
}
