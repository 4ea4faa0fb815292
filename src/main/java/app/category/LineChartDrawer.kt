/*
 * Draws a line chart on the scope passed to invoke. It draws three horizontal guides, a dashed
 * line at zero when the values span it, a filled area under the series, the series line, an
 * optional vertical marker and marks at the selected point. Values map linearly from
 * minValue..maxValue onto a padded plot, and each position is a Long holding two float bit
 * patterns. points must be non-empty and selectedIndex must index into them.
 */
package app.category

import android.graphics.DashPathEffect
import app.finance.TrendPoint
import b2.*
import c1.*
import y1.*
import z1.*

class LineChartDrawer(
    @JvmField val maxValue: Long,
    @JvmField val minValue: Long,
    @JvmField val points: List<TrendPoint>,
    @JvmField val markerColor: Long,
    @JvmField val lineColor: Long,
    @JvmField val selectedIndex: Int,
    @JvmField val labelColor: Long,
    @JvmField val guideColor: Long,
    @JvmField val scrollState: c1.m1_2
) : sb.d_2 {
    override fun invoke(d: Any?): Any {
        val drawScope = d as b2.d_2

        val padding = drawScope.c0(6f)
        // Height is the low 32 bits of e() read as a float; width comes from the high 32 bits the
        // same way.
        val height = java.lang.Float.intBitsToFloat((drawScope.e() and 0xFFFFFFFFL).toInt())
        val doublePadding = padding * 2f
        var chartHeight = height - doublePadding
        // Keeps the y mapping usable when height is below twice the padding, e.g. height 10 with
        // padding 6 would otherwise give -2.
        if (chartHeight < 1.0f) {
            chartHeight = 1.0f
        }

        val range = (maxValue - minValue).toFloat()
        val chartWidth = java.lang.Float.intBitsToFloat((drawScope.e() shr 32).toInt()) - doublePadding
        // Divides the padded width by the number of gaps: 4 points on a 300 wide plot give 100
        // each. A single point clamps the divisor to 1 and sits at x = padding.
        val spacing = chartWidth / (points.size - 1).coerceAtLeast(1)

        // Offsets pack x into the high 32 bits and y into the low 32 bits

        // Horizontal guides at the top, middle and bottom of the plot
        for (g in listOf(0.0f, 0.5f, 1.0f)) {
            // With height 200 and padding 18 the guides land at 18, 100 and 182, each spanning the
            // full unpadded width from x = 0.
            val y = g * chartHeight + padding
            val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
            val end = (java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((drawScope.e() shr 32).toInt())).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
            b2.d_2.r(drawScope, guideColor, start, end, drawScope.c0(1f), 0, null, 496)
        }

        // Dashed zero line when the values cross zero
        if (minValue < 0L && maxValue > 0L) {
            // range is always positive inside this branch; with minValue -100 and maxValue 300,
            // zero sits (1 - 100/400) = 0.75 of chartHeight below the top padding.
            val zeroY = (if (range <= 0.0f) chartHeight / 2.0f else (1.0f - (0L - minValue) / range) * chartHeight) + padding
            val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(zeroY).toLong() and 0xFFFFFFFFL)
            val end = (java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((drawScope.e() shr 32).toInt())).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(zeroY).toLong() and 0xFFFFFFFFL)
            b2.d_2.r(drawScope, markerColor, start, end, drawScope.c0(1f), 0,
                z1.j_2(DashPathEffect(floatArrayOf(8.0f, 8.0f), 0.0f)), 464)
        }

        // maxValue maps to y = padding and minValue to height - padding, while a range of zero or
        // less centres every point vertically. x is index * spacing + padding.
        val pointOffsets = points.mapIndexed { index, point ->
            val y = (if (range <= 0.0f) chartHeight / 2.0f else (1.0f - (point.valueMinor - minValue) / range) * chartHeight) + padding
            y1.c_2((java.lang.Float.floatToRawIntBits(index * spacing + padding).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL))
        }

        val linePath = z1.l_2.a()
        pointOffsets.forEachIndexed { index, offset ->
            val packed = offset.a
            val px = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
            val py = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
            if (index == 0) {
                linePath.a.moveTo(px, py)
            } else {
                linePath.e(px, py)
            }
        }

        // After z1.i_2.a receives fillPath and linePath, the outline is dropped to the full height
        // at the last x and then the first x before close(). It uses the full height, not height -
        // padding, so the fill reaches the bottom edge.
        val fillPath = z1.l_2.a()
        z1.i_2.a(fillPath, linePath)
        fillPath.e(java.lang.Float.intBitsToFloat((pointOffsets.last().a shr 32).toInt()),
            java.lang.Float.intBitsToFloat((drawScope.e() and 0xFFFFFFFFL).toInt()))
        fillPath.e(java.lang.Float.intBitsToFloat((pointOffsets.first().a shr 32).toInt()),
            java.lang.Float.intBitsToFloat((drawScope.e() and 0xFFFFFFFFL).toInt()))
        fillPath.a.close()

        val gradientColors = listOf(
            z1.t_2(z1.t_2.b(0.14f, lineColor)),
            z1.t_2(z1.t_2.f)
        )
        b2.d_2.z(drawScope, fillPath, r4.c_2.a(gradientColors), 0.0f, null, 60)
        b2.d_2.y(drawScope, linePath, lineColor, b2.h_2(drawScope.c0(2f), 0.0f, 1, 1, 18), 52)

        val selectedOffset = pointOffsets[selectedIndex].a
        val pointCount = points.size
        // The marker shows only while scrollState.g() is within 0 until pointCount. Its x comes
        // from selectedIndex's offset, not from that index, and it runs from y = 0 to the full
        // height.
        val touchIndex = scrollState.g()

        // Vertical marker through the selected point while a valid index is active
        if (touchIndex >= 0 && touchIndex < pointCount) {
            val xBits = (selectedOffset shr 32).toInt()
            val top = (java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat(xBits)).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xFFFFFFFFL)
            val bottom = (java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat(xBits)).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((drawScope.e() and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL)
            b2.d_2.r(drawScope, markerColor, top, bottom, drawScope.c0(1f), 0, null, 496)
        }

        b2.d_2.A(drawScope, labelColor, drawScope.c0(6f), selectedOffset, null, 120)
        b2.d_2.A(drawScope, lineColor, drawScope.c0(4f), selectedOffset, null, 120)

        return Unit
    }
}
