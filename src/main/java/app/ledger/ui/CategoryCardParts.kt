package app.ledger.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import app.finance.Essentiality
import app.language.Strings
import app.ledger.model.CategoryEntity
import app.theme.AppTheme

// The pieces the category row card (CategoryCardContent) calls, written from its calls.

/** The selection markers show while the list is in selection mode ([selecting]). */
fun isToggleShown(selecting: MutableState<Boolean>): Boolean = selecting.value

/** The essentiality a category resolves to (Must / Need / Want), beside its name. */
@Composable
fun showPeriodSummary(summary: Essentiality) {
    Text(Strings.translate(summary.label), color = AppTheme.textSecondary(), fontSize = 11.sp)
}

/** The row's expand/collapse toggle: takes the row's id out of the list's set of expanded ids, or puts it in. */
class CategoryListAction(
    val row: VisibleCategoryRow,
    val category: CategoryEntity,
    val collapsed: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val expanded = collapsed as MutableState<Set<String>>
        expanded.value = if (row.isExpanded) expanded.value - category.id else expanded.value + category.id
    }
}

/**
 * The row's two actions. 0 adds a subcategory: no edited category, [category] as parent. 1 edits
 * [category]. Both set the edited category, the parent id and the kind, then open the sheet, as the
 * card's own click (SelectionUpdater) does.
 */
class CategoryMenuAction(
    val category: CategoryEntity,
    val edited: MutableState<*>,
    val parentId: MutableState<*>,
    val kindState: MutableState<String>,
    val open: MutableState<Boolean>,
    val index: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val editedState = edited as MutableState<CategoryEntity?>
        val parentState = parentId as MutableState<String?>
        if (index == 0) {
            editedState.value = null
            parentState.value = category.id
        } else {
            editedState.value = category
            parentState.value = category.parentCategoryId
        }
        kindState.value = category.kind
        open.value = true
    }
}

/** The icons of the row's actions: 0 add a subcategory, 1 edit; AddEditDialog draws them. */
class CategoryMenuIcon(val category: CategoryEntity, val index: Int) {
    @Composable
    fun Content() {
        AddEditDialog(category, index).invoke(currentComposer, 0)
    }
}
