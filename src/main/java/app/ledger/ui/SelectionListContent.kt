/*
 * Draws a button label from the current selection: the item matching the selection state is looked
 * up in the given list and its category name shown, with the translated "Select" as the fallback.
 */
package app.ledger.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.language.Strings
import app.ledger.model.CategoryEntity

/** The subcategory list button's label (ComposeLambda kind 3): the selected category's name, else "Select". */
class SelectionListContent(
    private val items: List<*>,
    private val selectionState: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val selected = selectionState.value
        // An item counts as selected when it equals the stored value or is a CategoryEntity whose
        // id equals it; a match that is not a CategoryEntity gives no name, so the label falls
        // back to "Select".
        val name = (items.firstOrNull { it == selected || (it as? CategoryEntity)?.id == selected } as? CategoryEntity)?.name
        app.layout.function.l8_2.b(name ?: Strings.tr("Select"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142)
    }
}
