package app.ledger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.category.CategoryDeleteSheetContent
import app.category.CategoryEditSheet
import app.category.CategoryPickerDialog
import app.finance.CategoryTree
import app.finance.CategoryTreeNode
import app.finance.resolveCategoryName
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.actions.saveCategory
import app.ledger.actions.updateCategory
import app.ledger.model.AccountKind
import app.ledger.model.CategoryDeletionImpact
import app.ledger.model.CategoryEntity
import app.ledger.model.ChildPolicy
import app.ledger.model.DeleteStrategy
import app.ledger.theme.backgroundColor
import app.ledger.theme.onSurfaceColor
import app.ledger.ui.components.ScreenPadding
import app.raltezo.ui.uncheckedCast
import kotlinx.coroutines.launch

/**
 * The "categories" route (NavGraphLambda kind 2): the Expense/Income toggle (TypeToggle) over that
 * kind's category tree, one ItemListContent per visible row (a CategoryCardContent card: its arrow folds
 * the row's subcategories; a click or its edit icon edits, its add icon adds a subcategory). "Add" and those open the category sheet
 * (CategoryEditSheet); its Delete opens the delete sheet (CategoryDeleteSheetContent), which deletes
 * through NavGraphLambda kind 0. [onOpenDrawer] is the menu button.
 */
@Composable
fun show(vm: MainViewModel, onOpenDrawer: () -> Unit) {
    val all = vm.categories.collectAsState(initial = emptyList()).value.filter { it.deletedAtEpochMs == null }
    val byId = all.associateBy { it.id }
    // The open sheet: a Form (new or edit) or the CategoryDeletionImpact being confirmed; the delete
    // sets it back to null when done.
    val sheet = remember { mutableStateOf<Any?>(null) }
    val scope = rememberCoroutineScope()
    val selectedType = remember { mutableStateOf("EXPENSE") }
    val pendingName = remember { mutableStateOf<String?>(null) }
    val selecting = remember { mutableStateOf(false) }
    // What a row's click or icon asks for (SelectionUpdater, CategoryMenuAction): the edited category, the
    // parent id, the kind, and the request; the ids selected in selection mode.
    val edited = remember { mutableStateOf<CategoryEntity?>(null) }
    val parentId = remember { mutableStateOf<String?>(null) }
    val kind = remember { mutableStateOf("") }
    val opening = remember { mutableStateOf(false) }
    val selectedIds = remember { mutableStateOf(emptySet<String>()) }
    if (opening.value) {
        opening.value = false
        sheet.value = Form(edited.value, parentId.value?.let { byId[it] }, kind.value)
    }
    val open = sheet.value
    if (open is Form) {
        Column(Modifier.fillMaxSize().background(backgroundColor())) {
            EditSheet(open, all, vm, sheet) { category -> scope.launch { sheet.value = vm.database.categoryDeletionImpact(category.id) } }
        }
        return
    }
    if (open is CategoryDeletionImpact) {
        Column(Modifier.fillMaxSize().background(backgroundColor())) { DeleteSheet(open, all, vm, sheet) }
        return
    }
    // The ids of the rows whose subcategories are folded away (a row's arrow, CategoryListAction).
    val folded = remember { mutableStateOf(emptySet<String>()) }
    val rows = ArrayList<VisibleCategoryRow>()
    fun walk(node: CategoryTreeNode) {
        val open = node.category.id !in folded.value
        rows.add(VisibleCategoryRow(node, node.children.isNotEmpty(), open))
        if (open) node.children.forEach { walk(it) }
    }
    CategoryTree.buildCategoryTree(selectedType.value, all).forEach { walk(it) }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(backgroundColor()),
        contentPadding = PaddingValues(ScreenPadding, 8.dp, ScreenPadding, 40.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onOpenDrawer) { Icon(Icons.Filled.Menu, contentDescription = Strings.localize("Menu")) }
                Text(Strings.localize("Categories"), Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall, color = onSurfaceColor())
                TextButton(onClick = { sheet.value = Form(null, null, selectedType.value) }) { Text(Strings.localize("Add")) }
            }
        }
        TypeToggle(all.count { it.kind == "EXPENSE" }, all.count { it.kind == "INCOME" }, selectedType, pendingName)
        // One ItemListContent row a visible category: indent, card colours, click (SelectionUpdater), CategoryCardContent.
        items(rows.size, key = { rows[it].node.category.id },
            itemContent = uncheckedCast(ItemListContent(rows, selectedIds, selecting, edited, parentId, kind, opening, folded, byId)))
    }
}

/** What the category sheet was opened for: [category] to edit, or a new one of [kind] under [parent]. */
private class Form(val category: CategoryEntity?, val parent: CategoryEntity?, val kind: String)

/**
 * The category sheet's state, filled from the edited category (or the new one's parent), and its
 * save: saveCategory / updateCategory; a refusal (LedgerDatabase's message) shows under the name.
 */
@Composable
private fun ColumnScope.EditSheet(form: Form, all: List<CategoryEntity>, vm: MainViewModel, sheet: MutableState<Any?>, onDelete: (CategoryEntity) -> Unit) {
    val category = form.category
    val byId = remember(all) { all.associateBy { it.id } }
    val name = remember { mutableStateOf(category?.name.orEmpty()) }
    val parentId = remember { mutableStateOf(category?.parentCategoryId ?: form.parent?.id) }
    val parent = parentId.value?.let { byId[it] }
    val type = remember { mutableStateOf(category?.kind ?: form.parent?.kind ?: form.kind) }
    val iconKey = remember { mutableStateOf(category?.iconKey ?: form.parent?.iconKey ?: "category") }
    val colorHex = remember { mutableStateOf(category?.colorHex ?: form.parent?.colorHex ?: "#059669") }
    val notes = remember { mutableStateOf(category?.description.orEmpty()) }
    val essentiality = remember { mutableStateOf(category?.spendingPriority.orEmpty()) }
    val symbolFilter = remember { mutableStateOf("") }
    val choosingParent = remember { mutableStateOf(false) }
    val refusal = remember { mutableStateOf<String?>(null) }
    val onResult: (Boolean, String?) -> Unit = { ok, message -> if (ok) sheet.value = null else refusal.value = message }
    TextButton(onClick = { sheet.value = null }) { Text(Strings.localize("Cancel")) }
    CategoryEditSheet(
        refusal.value != null, name, listOfNotNull(parent?.let { resolveCategoryName(it.id, byId) }), parent?.kind ?: type.value, byId, essentiality,
        { n, kind, pid, icon, color, description, priority ->
            vm.viewModelScope.launch {
                if (category == null) vm.saveCategory(n, kind, icon, color, pid.orEmpty(), priority, description, {}, onResult)
                else vm.updateCategory(category.id, n, kind, icon, color, pid.orEmpty(), priority, description, onResult)
            }
        },
        refusal.value.orEmpty(), parentId, iconKey, colorHex, notes, true, category, onDelete, parent, choosingParent, type, symbolFilter,
    )
    if (choosingParent.value) {
        val excluded = remember(category, all) {
            if (category == null) emptySet() else CategoryTree.collectDescendantIds(category.id, all, true)
        }
        CategoryPickerDialog(
            Strings.localize("Choose Parent Category"), all, if (category != null) type.value else null, setOfNotNull(parentId.value), excluded, false,
            Strings.localize("Top-Level Category (Root)"), parentId.value == null, { parentId.value = null },
            { parentId.value = it.id }, { choosingParent.value = false },
        )
    }
}

/**
 * The delete sheet over [impact]: subcategories moved (to the parent or a chosen category) or deleted
 * with it, linked records moved to a category (the same-kind "General" first) or kept as they are;
 * Delete runs NavGraphLambda kind 0 with those choices.
 */
@Composable
private fun ColumnScope.DeleteSheet(impact: CategoryDeletionImpact, all: List<CategoryEntity>, vm: MainViewModel, sheet: MutableState<Any?>) {
    val category = impact.category
    val excluded = remember(impact, all) { CategoryTree.collectDescendantIds(category.id, all, true) }
    val sameKind = all.filter { it.id !in excluded && it.kind.equals(category.kind, ignoreCase = true) }
    val suggested = sameKind.firstOrNull { it.name.equals("General", ignoreCase = true) } ?: sameKind.lastOrNull() ?: category
    val childMode = remember { mutableStateOf<DeleteStrategy>(ChildPolicy.MOVE_CHILDREN_TO_PARENT_OR_TARGET) }
    val childTarget = remember { mutableStateOf<String?>(null) }
    val childMenu = remember { mutableStateOf(false) }
    val usageMode = remember { mutableStateOf<DeleteStrategy>(AccountKind.REASSIGN_TO_TARGET) }
    val usageTarget = remember { mutableStateOf(if (suggested.id in excluded) null else suggested.id) }
    val usageMenu = remember { mutableStateOf(false) }
    CategoryDeleteSheetContent(
        impact, category, all, childMode, childTarget, excluded, childMenu, suggested, usageMode, usageTarget, usageMenu,
        { sheet.value = null },
    ) { childPolicy, childTargetId, usage, usageTargetId ->
        NavGraphLambda(vm, impact, sheet, 0).invoke(childPolicy, childTargetId, usage, usageTargetId)
    }
}
