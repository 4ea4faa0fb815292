@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package nodes

import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.invalidateSemantics

/**
 * Compose UI node names as the menu code calls them: `TreeNode` TraversableNode, `NodeUpdates.invalidate`
 * invalidateSemantics, and material3's ParentSemanticsNode's private `semanticsConsumed` as `focused`.
 */
typealias TreeNode = TraversableNode

internal object NodeUpdates {
    @JvmStatic
    fun invalidate(node: ParentSemanticsNode) = node.invalidateSemantics()
}

private val consumed = ParentSemanticsNode::class.java.getDeclaredField("semanticsConsumed").apply { isAccessible = true }

internal var ParentSemanticsNode.focused: Boolean
    get() = consumed.getBoolean(this)
    set(value) = consumed.setBoolean(this, value)
