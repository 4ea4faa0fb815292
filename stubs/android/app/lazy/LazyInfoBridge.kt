@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.lazy

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

/**
 * Bridge for LazyListLayoutInfo's `viewportSize`, whose JVM getter (`getViewportSize-YbymL2g`) Java cannot name:
 * `app/lazy/LazyScrollInfo.java` reads the packed IntSize (width high, height low 32 bits). `measureResult` is
 * foundation's LazyListMeasureResult constructor as R8 kept it (17 arguments, `app/lazy/LazyDefaults.java`'s empty
 * result), handing on with the two arguments foundation 1.12 added at their empty values (no sticking items, no reverse
 * layout).
 */
object LazyInfoBridge {
    @JvmStatic
    fun viewportSize(info: LazyListLayoutInfo): Long = info.viewportSize.packedValue

    @JvmStatic
    fun measureResult(
        firstVisibleItem: LazyListMeasuredItem?, firstVisibleItemScrollOffset: Int, canScrollForward: Boolean,
        consumedScroll: Float, measureResult: MeasureResult, scrollBackAmount: Float, remeasureNeeded: Boolean,
        coroutineScope: CoroutineScope, density: Density, childConstraints: Long, visibleItemsInfo: List<*>,
        viewportStartOffset: Int, viewportEndOffset: Int, totalItemsCount: Int, orientation: Orientation,
        afterContentPadding: Int, mainAxisItemSpacing: Int,
    ): LazyListMeasureResult = LazyListMeasureResult(
        firstVisibleItem, firstVisibleItemScrollOffset, canScrollForward, consumedScroll, measureResult, scrollBackAmount,
        remeasureNeeded, coroutineScope, density, Constraints(childConstraints), 0, visibleItemsInfo as List<LazyListMeasuredItem>, viewportStartOffset,
        viewportEndOffset, totalItemsCount, false, orientation, afterContentPadding, mainAxisItemSpacing,
    )
}
