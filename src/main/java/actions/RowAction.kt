package actions

import androidx.compose.runtime.MutableState
import app.ledger.model.CategoryEntity
import app.raltezo.ui.uncheckedCast

/**
 * The category picker row's clicks (ExpandableListItemContent): kind 1, its fold toggle, adds the category's id to or
 * removes it from the expanded ids; kind 2, its edit button, hands the category to the row's edit callback.
 */
class RowAction private constructor(
    private val kind: Int,
    private val category: CategoryEntity,
    private val expandedIds: MutableState<*>?,
    private val onEdit: Function2<Any?, Any?, Any?>?,
) : functions.Action {
    constructor(kind: Int, category: CategoryEntity, expandedIds: MutableState<*>) : this(kind, category, expandedIds, null)
    constructor(kind: Int, onEdit: Function2<*, *, *>, category: CategoryEntity) : this(kind, category, null, uncheckedCast(onEdit))

    override fun invoke() {
        when (kind) {
            1 -> {
                val state = uncheckedCast<MutableState<Set<String>>>(expandedIds)
                val id = category.id
                state.value = if (id in state.value) state.value - id else state.value + id
            }
            else -> onEdit!!.invoke(category, null)
        }
    }
}
