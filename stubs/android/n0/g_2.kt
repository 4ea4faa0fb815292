package n0

/** R8's `n0.g_2`: foundation's TextContextMenuSession (an open text context menu; `close()` closes it). */
typealias g_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
