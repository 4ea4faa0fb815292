package app.ledger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ledger.model.CategoryEntity
import app.raltezo.ui.uncheckedCast

/*
 * BudgetListContent's items as the first commit writes them, `scope.item { CategorySectionItem(...) }` and
 * `scope.items(rows, key = { it.id }) { row -> ItemListContent(row, ...) }`: inside an item (a LazyItemScope) each
 * such call draws that lowered content there, as the lowered `item(content)` does, rather than only building it.
 */

private typealias SectionContent = CategorySectionItem
private typealias NamesContent = app.category.ScreenContentLambda
private typealias RowsContent = ItemListContent

@Composable
internal fun LazyItemScope.CategorySectionItem(
    onAction: () -> Unit, selectedIds: HashSet<String>, multiSelect: Boolean, searchState: MutableState<String>,
    sortState: MutableState<Boolean>, filterState: MutableState<String>, pageState: MutableState<*>, dateState: MutableState<*>,
    listState: MutableState<*>, tagState: MutableState<*>, amountState: MutableState<*>,
) {
    val content: @Composable LazyItemScope.() -> Unit = uncheckedCast(SectionContent(
        onAction, selectedIds, multiSelect, searchState, sortState, filterState, pageState, dateState, listState, tagState, amountState,
    ))
    content()
}

@Composable
internal fun LazyItemScope.ScreenContentLambda(variant: Int, names: MutableState<String>) {
    val content: @Composable LazyItemScope.() -> Unit = uncheckedCast(NamesContent(variant, names))
    content()
}

/** One category row: [RowsContent] over that row alone (it draws the row at the index it is given). */
@Composable
internal fun LazyItemScope.ItemListContent(
    row: VisibleCategoryRow, selection: MutableState<String>, toggleHandler: MutableState<Boolean>, orderState: MutableState<*>,
    editState: MutableState<*>, deleteState: MutableState<*>, selection2Handler: MutableState<*>, layoutMode: MutableState<String>,
    descriptions: Map<String, CategoryEntity>,
) {
    val content: @Composable LazyItemScope.(Int) -> Unit = uncheckedCast(RowsContent(
        listOf(row), selection, toggleHandler, orderState, editState, deleteState, selection2Handler, layoutMode, descriptions,
    ))
    content(0)
}

/** A category row's key: its category's id. */
internal val VisibleCategoryRow.id: String get() = node.category.id
