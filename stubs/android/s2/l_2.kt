package s2

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

/** Compose UI's DrawModifierNodeKt under R8's name `l_2`: `m(node)` = invalidateDraw. */
object l_2 {
    @JvmStatic
    fun m(node: Any?) = (node as DrawModifierNode).invalidateDraw()
}
