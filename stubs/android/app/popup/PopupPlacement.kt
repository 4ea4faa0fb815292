package app.popup

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/** compose-ui's `PopupPositionProvider` with its value-class sizes and result as R8's packed Longs (x/width high, y/height low). */
interface PopupPlacement : PopupPositionProvider {
    fun calculatePosition(anchorBounds: IntRect, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long

    /**
     * Abstract in compose-ui; here it packs each size as width shl 32 or height and delegates to
     * the Long overload.
     */
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        fun pack(size: IntSize) = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
        val offset = calculatePosition(anchorBounds, pack(windowSize), layoutDirection, pack(popupContentSize))
        return IntOffset((offset shr 32).toInt(), offset.toInt())
    }
}
