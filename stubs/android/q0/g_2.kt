package q0

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.node.DelegatingNode

/**
 * Compose foundation's text context menu gesture node under R8's names, as RecordUpdateTask's case 3 (the node's
 * show body: the pre-show step, then the dropdown provider shows the menu for the click's data provider) uses them:
 * `g_2` TextContextMenuGestureNode, typed by its public base because the class is file-private (javap); `f` the
 * TextContextMenuDataProvider the click builds (its ClickTextContextMenuDataProvider); `F` the node's pre-show step.
 * The app's foundation had that step without arguments; this foundation's takes the click offset, which the node
 * does not keep, so a node that has one fails here instead of running it with a made-up offset. No app path builds
 * case 3.
 */
typealias g_2 = DelegatingNode
typealias f = TextContextMenuDataProvider

val DelegatingNode.F: (suspend () -> Unit)?
    get() {
        val field = javaClass.getDeclaredField("onPreShowContextMenu").apply { isAccessible = true }
        return field.get(this)?.let { { throw UnsupportedOperationException("the pre-show step of this foundation takes the click offset") } }
    }

/**
 * `f(node, offset)`: the node's ClickTextContextMenuDataProvider for a click at [offset] (Offset's packed Long), built
 * through its synthetic constructor, as the node's tryShowContextMenu (app/sync/FunctionAdapter kind 22) builds it.
 */
fun f(node: DelegatingNode, offset: Long): TextContextMenuDataProvider =
    Class.forName("androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode\$ClickTextContextMenuDataProvider")
        .declaredConstructors.first { it.parameterCount == 3 }.apply { isAccessible = true }
        .newInstance(node, offset, null) as TextContextMenuDataProvider
