@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package q0

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider

/**
 * Compose foundation's text context menu toolbar handler under R8's names, as RecordUpdateTask's case 3
 * (the handler's show body: onShow, then the provider shows the menu for the data provider) uses them:
 * `g_2` TextContextMenuToolbarHandlerNode, `F` its onShow, `f` the TextContextMenuDataProvider handed to the
 * provider. Identified from the call's shape against foundation 1.12 (javap); no app path reaches it.
 */
typealias g_2 = TextContextMenuToolbarHandlerNode
typealias f = TextContextMenuDataProvider

val TextContextMenuToolbarHandlerNode.F: (suspend () -> Unit)? get() = onShow
