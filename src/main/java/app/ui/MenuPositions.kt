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
