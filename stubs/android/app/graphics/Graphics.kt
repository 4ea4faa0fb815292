package app.graphics

import androidx.compose.ui.graphics.Color

/**
 * R8's names for Compose graphics in R8's copies of the text savers (app/decode/ValueDecoder.kt):
 * `ColorShadow` is Shadow, `ColorValues` R8's box of a Color's packed value (`UNSPECIFIED` that of
 * Color.Unspecified), `RectConverter.toPacked(argb)` the packed value of `Color(argb)`.
 */
typealias ColorShadow = androidx.compose.ui.graphics.Shadow

data class ColorValues(@JvmField val value: Long) {
    companion object {
        @JvmField
        val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

        /** The packed value of Color.Black, the fill material icons paint their paths with. */
        @JvmField
        val defaultColor: Long = Color.Black.value.toLong()

        /** The packed value of Color.Transparent (app/category/PeriodTabContent.java's unselected tabs). */
        @JvmField
        val transparent: Long = Color.Transparent.value.toLong()
    }
}

object RectConverter {
    @JvmStatic
    fun toPacked(argb: Int): Long = Color(argb).value.toLong()
}

/** `SolidColorBrush(packed)` = SolidColor(Color(packed)). */
fun SolidColorBrush(color: Long): androidx.compose.ui.graphics.SolidColor = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
/** R8's holder of Compose graphics' colour statics: `fromArgb(argb)` the packed value of `Color(argb)`. */
object ColorValuesHolder {
    @JvmStatic
    fun fromArgb(argb: Int): Long = Color(argb).value.toLong()

    /** `DEFAULT_SHAPE`: Modifier.background's default shape, RectangleShape (app/ui/screens/ComposeLambda.java). */
    @JvmField
    val DEFAULT_SHAPE: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
