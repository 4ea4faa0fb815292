@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package x

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * R8's holder `x.b_2.a` of foundation's ContextMenuItem as ContextMenuScope.item's entry calls it (app/ui/screens/ScreenLambda.kt,
 * its last branch): `a(label, enabled, colors, leadingIcon, onClick, composer, changed)`, the modifier left at its default; it
 * draws through `x.f.c` with no changed flags known.
 */
object b_2 {
    @JvmField val a: b_2 = this

    fun a(label: String, enabled: Boolean, colors: Any?, leadingIcon: Function3<*, *, *, *>?, onClick: Function0<*>, composer: Composer, changed: Int) =
        f.c(label, enabled, colors as ContextMenuColors, Modifier, leadingIcon as Function3<Any?, Any?, Any?, Any?>?, onClick as Function0<Any?>, composer, 0)
}
