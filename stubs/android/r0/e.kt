package r0

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider

/**
 * Compose foundation's text context menu provider under R8's name `e`; `a(dataProvider)` is its suspending
 * `showTextContextMenu` (RecordUpdateTask case 3, the toolbar handler's show body).
 */
typealias e = TextContextMenuProvider

suspend fun TextContextMenuProvider.a(dataProvider: TextContextMenuDataProvider) = showTextContextMenu(dataProvider)
