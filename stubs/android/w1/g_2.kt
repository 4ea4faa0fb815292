/*
 * The lambda casts are unchecked, so a wrongly shaped lambda fails only when Compose calls it.
 */
package w1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Bridge for R8's merged `w1.g_2`: compose-ui's `Modifier.clip` (`a`), `Modifier.drawBehind` (`d`) and `Modifier.drawWithCache` (`e`). */
object g_2 {
    @JvmStatic
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawBehind(onDraw as DrawScope.() -> Unit)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(modifier: Modifier, onBuildDrawCache: Function1<*, *>): Modifier = modifier.drawWithCache(onBuildDrawCache as CacheDrawScope.() -> DrawResult)
}
