package z1

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.Shape

/** Bridge for ui-graphics RectangleShapeKt and ColorKt as R8 merged them: `b` is `RectangleShape`, `c(argb)` `Color(argb)`, `q` graphicsLayer. */
object z_2 {
    /** ColorKt's `Color(argb: Int)` as its packed value. */
    @JvmStatic
    fun c(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    /** ColorKt's `Color(argb: Long)` (0xAARRGGBB in the low 32 bits) as its packed value. */
    @JvmStatic
    fun d(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    @JvmField
    val b: Shape = RectangleShape

    /**
     * `Modifier.graphicsLayer(scaleX, scaleY, alpha, ...)` (JVM `GraphicsLayerModifierKt.graphicsLayer-Ap8cVGQ$default`,
     * mangled) as R8 kept it: the three leading floats, then a float and an object standing for pruned arguments; a
     * set mask bit (0 scaleX, 1 scaleY, 2 alpha) keeps that argument's default, every later argument is defaulted.
     */
    @JvmStatic
    fun q(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, unused: Float, unusedObject: Any?, mask: Int): Modifier =
        modifier.graphicsLayer(
            scaleX = if (mask and 1 != 0) 1f else scaleX,
            scaleY = if (mask and 2 != 0) 1f else scaleY,
            alpha = if (mask and 4 != 0) 1f else alpha,
        )

    /** `h(pivotX, pivotY)`: `TransformOrigin(pivotFractionX, pivotFractionY)` as the packed Long R8 keeps. */
    @JvmStatic
    fun h(pivotX: Float, pivotY: Float): Long = (pivotX.toRawBits().toLong() shl 32) or (pivotY.toRawBits().toLong() and 0xffffffffL)

    /** `r0_2(packed)`: the boxed `TransformOrigin` (R8's `new z1.r0_2(packed)`), as a state stores it. */
    @JvmStatic
    fun r0_2(packed: Long): Any = androidx.compose.ui.graphics.TransformOrigin(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
