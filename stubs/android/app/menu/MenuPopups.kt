package app.menu

import android.view.ViewTreeObserver
import androidx.appcompat.view.menu.MenuPresenter

/**
 * Stands in for R8's names of appcompat's package-private CascadingMenuPopup (`g_2`) and StandardMenuPopup (`d0_2`),
 * seen through their public MenuPresenter: `M`/`D` their view tree observer (mTreeObserver), `x` their global layout
 * listener (mGlobalLayoutListener), read and written by reflection, as app/menu/ViewAttachListener.kt (kinds 0, 1)
 * detaches them.
 */
typealias g_2 = MenuPresenter
typealias d0_2 = MenuPresenter

private fun MenuPresenter.popupField(name: String) =
    generateSequence(javaClass as Class<*>) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }
        .apply { isAccessible = true }

/** Typed as the Java field reads (it may hold null before the popup is shown). */
var MenuPresenter.M: ViewTreeObserver
    get() = app.raltezo.ui.uncheckedCast(popupField("mTreeObserver").get(this))
    set(value) = popupField("mTreeObserver").set(this, value)

var MenuPresenter.D: ViewTreeObserver
    get() = M
    set(value) { M = value }

val MenuPresenter.x: ViewTreeObserver.OnGlobalLayoutListener
    get() = popupField("mGlobalLayoutListener").get(this) as ViewTreeObserver.OnGlobalLayoutListener
