@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package s2

import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.node.traverseAncestors
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.observeReads

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose UI's node statics under R8's name `l_2`: `m(node)` = invalidateDraw, `x(node)` = requireLayoutNode (its
 * `O` the layout direction), `n(node)` = invalidateMeasurement, `h(node, local)` = currentValueOf.
 */
object l_2 {
    @JvmStatic
    fun m(node: Any?) = (node as DrawModifierNode).invalidateDraw()

    @JvmStatic
    fun x(node: Any?): LayoutNode = (node as DelegatableNode).requireLayoutNode()

    @JvmStatic
    fun <T> h(node: Any?, local: CompositionLocal<T>): T = (node as CompositionLocalConsumerModifierNode).currentValueOf(local)

    @JvmStatic
    fun n(node: Any?) = (node as LayoutModifierNode).invalidateMeasurement()

    /** traverseAncestors(node, key, block): [block] answers whether to go on to the next ancestor. */
    @JvmStatic
    fun A(node: Any?, key: Any?, block: Function1<*, *>) =
        (node as DelegatableNode).traverseAncestors(key, block as (TraversableNode) -> Boolean)

    /** invalidateSemantics. */
    @JvmStatic
    fun o(node: Any?) = (node as SemanticsModifierNode).invalidateSemantics()

    /** `t(node, block)`: observeReads (the node is told when a state [block] read changes). */
    @JvmStatic
    fun t(node: Any?, block: Function0<*>) {
        node as androidx.compose.ui.Modifier.Node
        node as androidx.compose.ui.node.ObserverModifierNode
        node.observeReads { block() }
    }

    /** `j(node, key)`: findNearestAncestor(key). */
    @JvmStatic
    fun j(node: Any?, key: Any?) = (node as DelegatableNode).findNearestAncestor(key)
}

val LayoutNode.O: LayoutDirection get() = layoutDirection
