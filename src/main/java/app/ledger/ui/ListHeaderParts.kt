package app.ledger.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.ledger.model.CategoryEntity
import app.ledger.model.ShoppingListEntity
import app.raltezo.ui.uncheckedCast
import app.theme.AppColors
import app.theme.onAccent as paletteOnAccent
import app.theme.textSecondary as paletteTextSecondary

/** The list header's (HeaderSection) second line: the list's category id, which its labels name. */
internal val ShoppingListEntity.note: String? get() = defaultCategoryId

/** The category picker chips' colours (HeaderSection): the palette roles app.theme gives them. */
internal val AppColors.secondaryText: Color get() = paletteTextSecondary
internal val AppColors.onAccent: Color get() = paletteOnAccent

/**
 * The list header's buttons (HeaderSection): 6 (share) and 7 (menu) set their flag in [state]; 5 (back) closes the open
 * list (false: no list open) and 20 (the current category's chip) clears the picked category.
 */
class HeaderAction(val kind: Int, val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        uncheckedCast<MutableState<Any?>>(state).value = if (kind == 6 || kind == 7) true else if (kind == 5) false else null
    }
}

/** A category picker chip's tap (HeaderSection, kind 4): picks the category, or clears it when it was [selected]. */
class SelectAction(val kind: Int, val category: CategoryEntity, val state: MutableState<*>, val selected: Boolean) : () -> Unit {
    override fun invoke() {
        uncheckedCast<MutableState<Any?>>(state).value = if (selected) null else category.name
    }
}
