@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q0

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.ui.node.DelegatableNode

/** R8's `q0.h_2.b(node)`: foundation's internal `collectTextContextMenuData(node)` (the menu data a toolbar handler shows). */
object h_2 {
    @JvmStatic
    fun b(node: DelegatableNode): TextContextMenuData = node.collectTextContextMenuData()
}
