@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Payment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ImageBitmap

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

    /** foundation's `CacheDrawScope.createHandleImage(radius)` (the text handle's cached image). */
    @JvmStatic
    fun o(scope: CacheDrawScope, radius: Float): ImageBitmap = scope.createHandleImage(radius)
    /** `k`: the lazily built `Icons.Outlined.UnfoldLess` cache field (AppBarContent's collapse icon). */
    @JvmField
    var k: ImageVector? = null
    @JvmStatic
    fun B(): Boolean = tracing.TraceHelper.isEnabled()

    @JvmStatic
    fun M(label: String): String = tracing.TraceHelper.truncatedName(label)
}
