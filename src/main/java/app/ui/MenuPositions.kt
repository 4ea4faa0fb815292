package app.ui

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection

/** A menu's horizontal position against its anchor (HorizontalPositioner). */
interface HorizontalPosition {
    fun position(anchorBounds: IntRect, windowSize: Long, menuWidth: Int, layoutDirection: LayoutDirection): Int
}

/** A menu's vertical position against its anchor (VerticalPositioner). */
interface VerticalPosition {
    fun position(anchorBounds: IntRect, windowSize: Long, menuHeight: Int): Int
}

/** The names DropdownMenuPositionProvider gives the two kinds of rule. */
typealias HorizontalPositionRule = HorizontalPosition
typealias VerticalPositionRule = VerticalPosition

fun HorizontalPosition.calculate(anchorBounds: IntRect, windowSize: Long, menuWidth: Int, layoutDirection: LayoutDirection) =
    position(anchorBounds, windowSize, menuWidth, layoutDirection)

fun VerticalPosition.calculate(anchorBounds: IntRect, windowSize: Long, menuHeight: Int) = position(anchorBounds, windowSize, menuHeight)

/** The last horizontal fallback: the menu at [alignment] of the window, kept inside it. */
class HorizontalEdgePositioner(private val alignment: androidx.compose.ui.Alignment.Horizontal) : HorizontalPosition {
    override fun position(anchorBounds: IntRect, windowSize: Long, menuWidth: Int, layoutDirection: LayoutDirection): Int {
        val windowWidth = (windowSize shr 32).toInt()
        return alignment.align(menuWidth, windowWidth, layoutDirection).coerceIn(0, maxOf(0, windowWidth - menuWidth))
    }
}

/** The last vertical fallback: the menu at [alignment] of the window, [margin] clear of its edges (centred if it cannot be). */
class VerticalEdgePositioner(private val alignment: androidx.compose.ui.Alignment.Vertical, private val margin: Int) : VerticalPosition {
    override fun position(anchorBounds: IntRect, windowSize: Long, menuHeight: Int): Int {
        val windowHeight = windowSize.toInt()
        if (menuHeight >= windowHeight - 2 * margin) return androidx.compose.ui.Alignment.CenterVertically.align(menuHeight, windowHeight)
        return alignment.align(menuHeight, windowHeight).coerceIn(margin, windowHeight - margin - menuHeight)
    }
}
