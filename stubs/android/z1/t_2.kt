package z1

import androidx.compose.ui.graphics.Color

/**
 * Bridge for ui-graphics `Color` as R8 left it (colors as their packed Long): an instance is a boxed Color
 * (`a` its packed value, as `Result` holds one); field `b` is `Color.Black` (JVM `Color.Companion.getBlack-0d7_KjU`,
 * mangled), `b(alpha, color)` is `color.copy(alpha = alpha)` (JVM `Color.copy-wmQWz5c$default`).
 */
class t_2(@JvmField val a: Long) {
    companion object {
        @JvmField
        val b: Long = Color.Black.value.toLong()

        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** The same for a boxed Color. */
        @JvmStatic
        fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

        /** `Color.Transparent`, packed. */
        @JvmField
        val f: Long = Color.Transparent.value.toLong()
    }
}
