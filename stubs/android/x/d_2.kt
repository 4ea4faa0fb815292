@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package x

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuItem
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.raltezo.ui.uncheckedCast

/**
 * Compose foundation's ContextMenuScope (a context menu's item list) under R8's name `d_2`: `d_2()` a scope drawing its
 * items with the library's ContextMenuItem (this foundation wants the item drawing passed in), `a` its item list
 * (private, read by reflection), `a(colors, composer, changed)` its Content.
 */
typealias d_2 = ContextMenuScope

fun d_2(): ContextMenuScope = ContextMenuScope { modifier, label, enabled, colors, leadingIcon, onClick ->
    ContextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick)
}

val ContextMenuScope.a: MutableList<Any?>
    get() = ContextMenuScope::class.java.getDeclaredField("composables").apply { isAccessible = true }.get(this) as MutableList<Any?>

fun ContextMenuScope.a(colors: Any?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { Content(colors as ContextMenuColors) }
    uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)
}
