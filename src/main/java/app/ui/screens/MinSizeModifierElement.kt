/*
 * Creates a MinSizeModifierNode from a text style. On update, it resolves that style against the
 * node's layout direction, hands it to the node together with a font value, feeds it into the
 * node's min size state, and finally calls s2.l_2.n on the node.
 */
package app.ui.screens

import s2.*

import com.google.android.gms.internal.ads.he0

/**
 * Modifier node element that applies a resolved text style to a [MinSizeModifierNode].
 */
internal class MinSizeModifierElement(
    val text: d3.n0_2
) : s2.x0_2() {
    override fun f(): s1.p_2 {
        return MinSizeModifierNode(text)
    }

    override fun g(p: s1.p_2) {
        val node = p as MinSizeModifierNode
        val layoutDirection = s2.l_2.x(node).O
        val resolved = d3.e0_2.h(text, layoutDirection)
        node.updateStyle(resolved, s2.l_2.h(node, t2.m1_2.k) as h3.d_2)
        val minSizeState = node.minSizeState
        // g requires minSizeState to be set before it runs. If it is null, g calls b0.a_2.b and
        // throws b6.c_2 before he0.a is reached.
        if (minSizeState == null) {
            b0.a_2.b("Min size state is not set.")
            throw b6.c_2()
        }
        he0.a(minSizeState, null, null, resolved, 23)
        s2.l_2.n(node)
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MinSizeModifierElement) return false

        if (text != other.text) return false

        return true
    }
}
