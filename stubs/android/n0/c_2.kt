package n0

/** R8's `n0.c_2`: foundation's TextContextMenuData (the items of a text context menu). */
typealias c_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuData

/** `c_2.b`: TextContextMenuData.Empty (the data of a detached toolbar handler). */
val androidx.compose.foundation.text.contextmenu.data.TextContextMenuData.Companion.b
    get() = androidx.compose.foundation.text.contextmenu.data.TextContextMenuData.Empty
