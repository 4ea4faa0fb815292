/*
 * Creates and updates a SelectionModifierNode from a text style plus start and end values. equals
 * and hashCode cover all three fields. g rewrites the node and calls s2.l_2.n only when at least
 * one of them differs from what the node holds.
 */
package app.ui.screens

import s2.*

/**
 * Modifier node element that carries a text style with a start and end value
 * for a [SelectionModifierNode].
 */
internal class SelectionModifierElement(
    val text: d3.n0_2,
    val start: Int,
    val end: Int
) : s2.x0_2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SelectionModifierElement) return false

        if (text != other.text) return false
        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun f(): s1.p_2 {
        val node = SelectionModifierNode()
        node.text = text
        node.start = start
        node.end = end
        // New nodes start with cachedStart and cachedEnd at -1; g never changes these two fields.
        node.cachedStart = -1
        node.cachedEnd = -1
        return node
    }

    override fun g(p: s1.p_2) {
        val node = p as SelectionModifierNode
        val layoutDirty = node.text != text
        // When text, start and end all match, g returns without touching resolvedStyle or dirty. A
        // change in start or end alone still recomputes resolvedStyle from the unchanged text and
        // sets dirty.
        if (!layoutDirty && node.start == start && node.end == end) {
            return
        }
        node.text = text
        node.start = start
        node.end = end
        node.resolvedStyle = d3.e0_2.h(text, s2.l_2.x(node).O)
        node.dirty = true
        s2.l_2.n(node)
    }

    override fun hashCode(): Int {
        return (text.hashCode() * 31 + start) * 31 + end
    }
}
