package d3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

/** R8's merged holder of Compose text statics: `h(style, layoutDirection)` is TextStyle's resolveDefaults. */
object e0_2 {
    @JvmStatic
    fun h(style: TextStyle, layoutDirection: LayoutDirection): TextStyle = resolveDefaults(style, layoutDirection)

    /** `b(start, end)`: TextRangeKt.TextRange(start, end). */
    @JvmStatic
    fun b(start: Int, end: Int): androidx.compose.ui.text.TextRange = androidx.compose.ui.text.TextRange(start, end)
}
