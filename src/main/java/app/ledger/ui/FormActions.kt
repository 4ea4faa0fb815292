package app.ledger.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.raltezo.ui.uncheckedCast
import app.theme.AppColors

// The quick-add form's (app/voice/TransactionFormScreen.kt) callbacks and category chips.

/** A keyboard action (kinds 2, 3: Done on the description and amount fields) that runs [callback], the form's save. */
class InvokeCallbackAction(private val kind: Int, private val callback: () -> Unit) : (Any?) -> Unit {
    override fun invoke(scope: Any?) = callback()
}

/** Kind 3: the type chip [value] becomes the form's type; the category chosen for the other type is cleared. */
class SelectValueAction(private val value: String, private val typeState: MutableState<String>, private val categoryState: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        typeState.value = value
        uncheckedCast<MutableState<Any?>>(categoryState).value = null
    }
}

/**
 * The form's category chips (a FlowRow's content): one chip for each of the type's top-level categories ([categories] by
 * id), labelled from [labels] or by name; the chip of [selected] is on, and a click chooses that category.
 */
class CategoryChipsContent(
    private val rootCategories: List<*>, private val selected: app.ledger.model.CategoryEntity?, private val theme: AppColors,
    private val categoryState: MutableState<*>, private val categories: Map<*, *>, private val labels: Map<*, *>,
) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? {
        val chips: @androidx.compose.runtime.Composable () -> Unit = {
            for (category in categories.values.filterIsInstance<app.ledger.model.CategoryEntity>()) {
                androidx.compose.material3.FilterChip(
                    selected = selected?.id == category.id,
                    onClick = { uncheckedCast<MutableState<Any?>>(categoryState).value = category },
                    label = { androidx.compose.material3.Text(labels[category.id] as? String ?: category.name) },
                )
            }
        }
        uncheckedCast<(Composer, Int) -> Unit>(chips)(composer, 0)
        return Unit
    }
}
