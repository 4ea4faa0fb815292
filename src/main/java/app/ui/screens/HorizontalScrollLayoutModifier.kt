@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.screens

import app.layout.a2_2
import p3.*
import q2.*
import kotlin.math.min

/**
 * Lays out the text field content so it can scroll horizontally. When the content's
 * max intrinsic width reaches the incoming max width, the content is measured with an
 * unbounded width and the reported width is capped at the incoming max width.
 *
 * @param transformedText The transformed text of this text field.
 */
class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: i3.e0_2,
    val textLayoutResultProvider: sb.a_2
) : q2.a0_2 {
    override fun c(scope: q2.r0_2, measurable: q2.o0_2, constraints: Long): q2.q0_2 {
        val originalConstraints = constraints
        var childConstraints = constraints
        // When the content wants at least the incoming max width, the width bound is lifted. With
        // max width 300 and content of 450, the child measures at 450.
        if (measurable.F(p3.a_2.g(constraints)) >= p3.a_2.h(constraints)) {
            childConstraints = p3.a_2.a(originalConstraints, 0, Int.MAX_VALUE, 0, 0, 13)
        }
        val placeable = measurable.H(childConstraints)
        // Continuing the example, the reported width is min(450, 300) = 300. Narrower content
        // keeps its own width.
        val width = min(placeable.p, p3.a_2.h(originalConstraints))
        val height = placeable.q
        val placement = a2_2(this, scope, placeable, width, 2)
        return scope.B0(width, height, fb.t_2.p, placement)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is HorizontalScrollLayoutModifier) {
            return false
        }

        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false

        return true
    }

    /**
     * Combines the same four fields equals() compares, so equal modifiers hash alike.
     */
    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        result = 31 * result + cursorOffset
        result = 31 * result + transformedText.hashCode()
        result = 31 * result + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "HorizontalScrollLayoutModifier(" +
            "scrollerPosition=$scrollerPosition, " +
            "cursorOffset=$cursorOffset, " +
            "transformedText=$transformedText, " +
            "textLayoutResultProvider=$textLayoutResultProvider)"
    }
}
