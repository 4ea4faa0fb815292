package h6

import android.graphics.Rect

/**
 * Stands in for R8's `h6.a_2`, androidx.window's Bounds (internal to its library, so no typealias can reach it):
 * a rectangle's left, top, right and bottom as `a b c d`, compared by value.
 */
data class a_2(val a: Int, val b: Int, val c: Int, val d: Int) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    override fun toString(): String = "Bounds { [$a,$b,$c,$d] }"
}
