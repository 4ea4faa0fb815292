package n0

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem

/** R8's name for foundation's text context menu item (`TextContextMenuItem`); `c` is its `leadingIcon` (a drawable resource id, 0 for none). */
typealias d_2 = TextContextMenuItem

val d_2.c: Int get() = leadingIcon
