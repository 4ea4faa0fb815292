package app.work

import androidx.compose.runtime.MutableState
import app.ledger.model.CategoryEntity

/** After a category is saved from the form (app/ledger/ui/CategorySubmitAction.kt, kind 5): the form's states take its values. */
class CategoryFormLambda(
    private val color: MutableState<Any?>, private val parent: MutableState<Any?>, private val priority: MutableState<Any?>,
    private val description: MutableState<Any?>, private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(saved: Any?) {
        val category = saved as CategoryEntity
        color.value = category.colorHex
        parent.value = category.parentCategoryId
        priority.value = category.spendingPriority
        description.value = category.description
    }
}
