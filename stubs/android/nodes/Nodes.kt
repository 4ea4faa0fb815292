@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package nodes

import androidx.compose.ui.node.requireLayoutNode
import java.util.TreeSet

/**
 * Invented names of Compose UI's depth-sorted node set as `app/core/BudgetProgress.kt` (kind 12) uses it over
 * [TreeNode]s: `NodeSet` the set (a TreeSet in `NodeOrder.byDepth` order: by the depth of each node's layout node,
 * then identity), `isAttached()` whether the node is attached. Compose UI's DepthSortedSet is internal to the
 * library, so nothing outside it can name it.
 */
fun TreeNode.isAttached(): Boolean = node.isAttached

object NodeOrder {
    @JvmField
    val byDepth: Comparator<TreeNode> = Comparator { a, b ->
        val depthDiff = a.requireLayoutNode().depth.compareTo(b.requireLayoutNode().depth)
        if (depthDiff != 0) depthDiff else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}

class NodeSet(order: Comparator<TreeNode>) {
    private val set = TreeSet(order)

    fun add(node: TreeNode) {
        set.add(node)
    }

    fun remove(node: TreeNode): Boolean = set.remove(node)

    override fun toString(): String = set.toString()
}
