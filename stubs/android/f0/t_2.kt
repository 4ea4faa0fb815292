@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package f0

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider

/**
 * Bridges for foundation's lazy-grid measuring as R8 left it (SwitchLambda tags 15-16, the grid's prefetch
 * constraints): `t_2` LazyGridSpanLayoutProvider (`s(line)` line configuration with `a` first item index and `b`
 * spans, `B(index)` an item's span in the current slots per line), `b_2` GridItemSpan (`a` its packed value, the
 * current line span in the low bits), `k_2` LazyGridMeasuredItemProvider (`e` its default main-axis spacing,
 * `B(index, lane, span, spacing, constraints)` getAndMeasure).
 */
typealias t_2 = LazyGridSpanLayoutProvider
typealias b_2 = GridItemSpan
typealias k_2 = LazyGridMeasuredItemProvider

fun LazyGridSpanLayoutProvider.s(line: Int): LineSpans = getLineConfiguration(line).let { LineSpans(it.firstItemIndex, it.spans) }

/** A line configuration as the merged lambda reads it (the library's nested class is not visible to it). */
class LineSpans(@JvmField val a: Int, @JvmField val b: List<GridItemSpan>)
fun LazyGridSpanLayoutProvider.B(index: Int): Int = spanOf(index, slotsPerLine)

val GridItemSpan.a: Long get() = currentLineSpan.toLong()

val LazyGridMeasuredItemProvider.e: Int
    get() = LazyGridMeasuredItemProvider::class.java.getDeclaredField("defaultMainAxisSpacing").apply { isAccessible = true }.getInt(this)

fun LazyGridMeasuredItemProvider.B(index: Int, lane: Int, span: Int, spacing: Int, constraints: Long): LazyGridMeasuredItem =
    getAndMeasure(index, androidx.compose.ui.unit.Constraints(constraints), lane, span, spacing)
