package app.rect

import androidx.compose.ui.unit.IntRect

/** compose-ui's `IntRect(offset: IntOffset, size: IntSize)` over R8's packed Longs (x/width high, y/height low). */
object IntRectFactory {
    @JvmStatic
    fun create(offset: Long, size: Long): IntRect {
        val left = (offset shr 32).toInt()
        val top = offset.toInt()
        return IntRect(left, top, left + (size shr 32).toInt(), top + size.toInt())
    }
}
