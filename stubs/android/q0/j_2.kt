@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package q0

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode

/**
 * foundation's text toolbar handler node under R8's name `j_2` (app/ui/SuspendTask.kt kind 24 shows its menu): `G`
 * its onShow and `H` its onHide callbacks.
 */
typealias j_2 = TextContextMenuToolbarHandlerNode

val TextContextMenuToolbarHandlerNode.G: (suspend () -> Unit)? get() = onShow
val TextContextMenuToolbarHandlerNode.H: (suspend () -> Unit)? get() = onHide
