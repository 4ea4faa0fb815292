package b2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Bridge for ui-graphics' `DrawScope` as R8 left it for lowered Kotlin: the type `b2.d_2`, its members `c0(dp)`
 * (`Dp.toPx`) and `e()` (the packed `size`), and the `$default` statics `b2.d_2.r` (drawLine), `y`/`z` (drawPath with
 * a colour / a brush) and `A` (drawCircle), each taking the packed Color/Offset longs and the default mask by the
 * real parameter positions (a set bit keeps the default).
 */
typealias d_2 = DrawScope

fun DrawScope.c0(dp: Float): Float = dp.dp.toPx()

fun DrawScope.e(): Long =
    (java.lang.Float.floatToRawIntBits(size.width).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(size.height).toLong() and 0xFFFFFFFFL)

private fun offset(packed: Long) =
    Offset(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()))

private fun color(packed: Long) = Color(packed.toULong())

/** drawLine(color, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter, blendMode). */
fun DrawScope.Companion.r(scope: DrawScope, color: Long, start: Long, end: Long, width: Float, cap: Int, effect: PathEffect?, mask: Int) =
    scope.drawLine(color(color), offset(start), offset(end), width, if (mask and 16 != 0) Stroke.DefaultCap else strokeCap(cap),
        if (mask and 32 != 0) null else effect)

/** drawPath(path, color, alpha, style, colorFilter, blendMode). */
fun DrawScope.Companion.y(scope: DrawScope, path: Path, color: Long, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, color(color), style = if (mask and 8 != 0 || style == null) Fill else style)

/** drawPath(path, brush, alpha, style, colorFilter, blendMode). */
fun DrawScope.Companion.z(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, brush, if (mask and 4 != 0) 1.0f else alpha, if (mask and 8 != 0 || style == null) Fill else style)

/** drawCircle(color, radius, center, alpha, style, colorFilter, blendMode). */
fun DrawScope.Companion.A(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    scope.drawCircle(color(color), radius, offset(center), style = if (mask and 16 != 0 || style == null) Fill else style)

internal fun strokeCap(value: Int) = when (value) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
internal fun strokeJoin(value: Int) = when (value) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter }

/** The `Stroke(width, miter, cap, join, pathEffect)` `$default` constructor with cap and join as ints (`b2.h_2(...)`). */
fun h_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke =
    Stroke(width, if (mask and 2 != 0) Stroke.DefaultMiter else miter, strokeCap(cap), strokeJoin(join))

fun DrawScope.c0(dp: Int): Float = dp.dp.toPx()

/** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style), as R8 pruned useCenter. */
fun DrawScope.s0(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle) =
    drawArc(color(color), startAngle, sweepAngle, false, offset(topLeft), androidx.compose.ui.geometry.Size(
        java.lang.Float.intBitsToFloat((size shr 32).toInt()), java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt())), style = style)

/** drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode); a set mask bit keeps that parameter's default. */
fun DrawScope.Companion.L(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
    val origin = if (mask and 2 != 0) Offset.Zero else offset(topLeft)
    val area = if (mask and 4 != 0) androidx.compose.ui.geometry.Size(scope.size.width - origin.x, scope.size.height - origin.y)
        else androidx.compose.ui.geometry.Size(java.lang.Float.intBitsToFloat((size shr 32).toInt()), java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()))
    scope.drawRect(brush, origin, area, if (mask and 8 != 0) 1.0f else alpha, if (mask and 16 != 0 || style == null) Fill else style)
}

fun DrawScope.s0(color: Color, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle) =
    s0(color.value.toLong(), startAngle, sweepAngle, topLeft, size, style)
