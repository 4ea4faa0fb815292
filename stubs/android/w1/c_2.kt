@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package w1

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * compose-ui's CacheDrawScope under R8's name `c_2`: `p` its cache params, whose `e()` is the size (packed Long),
 * and `b(block)` its `onDrawWithContent`.
 */
typealias c_2 = CacheDrawScope

val CacheDrawScope.p: BuildDrawCacheParams get() = cacheParams

fun BuildDrawCacheParams.e(): Long = size.packedValue

fun CacheDrawScope.b(block: (ContentDrawScope) -> Unit): DrawResult = onDrawWithContent(block)
