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

/** The row's expand/collapse toggle: flips the row's own collapsed flag. */
class CategoryListAction(
    val row: VisibleCategoryRow,
    val category: CategoryEntity,
    val collapsed: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        collapsed.value = !collapsed.value
    }
}

/**
 * The row's two actions. 0 adds a subcategory: no edited category, [category] as parent. 1 edits
 * [category]. Both set the edited id, the parent id and the kind, then open the sheet.
 */
class CategoryMenuAction(
    val category: CategoryEntity,
    val editedId: MutableState<String>,
    val parentId: MutableState<String>,
    val kindState: MutableState<String>,
    val open: MutableState<Boolean>,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        if (index == 0) {
            editedId.value = ""
            parentId.value = category.id
        } else {
            editedId.value = category.id
            parentId.value = category.parentCategoryId.orEmpty()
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
