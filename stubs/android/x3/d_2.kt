@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x3

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.singleAxisViewportSize

/** Bridge for R8's merged statics `x3.d_2`: `b(info)` is foundation's internal LazyListLayoutInfo.singleAxisViewportSize. */
object d_2 {
    @JvmStatic
    fun b(info: LazyListLayoutInfo): Int = info.singleAxisViewportSize
}
