package e0

import androidx.compose.runtime.MutableState
import app.ledger.model.ChildPolicy

/**
 * R8's lambda group of the delete sheet's subcategory options (app/category/CategoryScreenContent.java variant 0): kinds
 * 14 and 15 (the move row and its radio) choose moving the subcategories, 17 and 18 (the delete row and its radio)
 * deleting them with the category, 16 (the destination picker) takes the top level.
 */
class m_2(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            14, 15 -> ChildPolicy.MOVE_CHILDREN_TO_PARENT_OR_TARGET
            16 -> null
            else -> ChildPolicy.DELETE_CHILDREN_SUBTREE
        }
    }
}
