package r0

import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider

/** R8's holder `r0.f`: `a` is foundation's LocalTextContextMenuDropdownProvider (the provider the menu shows through). */
object f {
    @JvmField
    val a = LocalTextContextMenuDropdownProvider
}
