package painting

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect

/** ui-graphics' Brush under the name androidx/activity/compose/b_2.kt gives it; `applyTo(alpha, size, paint)` as R8 ordered it. */
typealias Fill = Brush

fun Brush.applyTo(alpha: Float, size: Long, paint: StrokePaint) =
    applyTo(Size(java.lang.Float.intBitsToFloat((size shr 32).toInt()), java.lang.Float.intBitsToFloat(size.toInt())), paint.inner, alpha)

/** ui-graphics' `Paint()` factory (an AndroidPaint). */
object Paints {
    @JvmStatic
    fun create(): StrokePaint = StrokePaint(Paint())
}

/**
 * A ui-graphics Paint as the inlined CanvasDrawScope stroke set-up of b_2.kt kind 2 reads it: style, blend mode, cap,
 * join and filter quality as their Int values (AndroidPaint's mangled accessors), `paint` the framework Paint.
 */
class StrokePaint(@JvmField val inner: Paint) {
    private fun get(name: String): Int = inner.javaClass.getMethod(name).invoke(inner) as Int
    private fun set(name: String, value: Int) {
        inner.javaClass.getMethod(name, Int::class.javaPrimitiveType).invoke(inner, value)
    }

    val paint: android.graphics.Paint get() = inner.asFrameworkPaint()
    val colorFilter: ColorFilter? get() = inner.colorFilter
    val pathEffect: PathEffect? get() = inner.pathEffect
    val blendMode: Int get() = get("getBlendMode-0nO6VwU")
    fun strokeCap(): Int = get("getStrokeCap-KaPHkGw")
    fun strokeJoin(): Int = get("getStrokeJoin-LxFBmk8")
    fun setStyle(value: Int) = set("setStyle-k9PVt8s", value)
    fun setBlendMode(value: Int) = set("setBlendMode-s9anfk8", value)
    fun setStrokeCap(value: Int) = set("setStrokeCap-BeK7IIE", value)
    fun setStrokeJoin(value: Int) = set("setStrokeJoin-Ww9F2mQ", value)
    fun setFilterQuality(value: Int) = set("setFilterQuality-vDHp3xo", value)
    fun setColorFilter(value: ColorFilter?) { inner.colorFilter = value }
    fun setPathEffect(value: PathEffect?) { inner.pathEffect = value }
    fun setStrokeWidth(value: Float) { inner.strokeWidth = value }
}
