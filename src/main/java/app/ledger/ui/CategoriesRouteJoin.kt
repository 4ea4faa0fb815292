/*
 * Draws the categories screen as one of three full-screen modes chosen from shared state: the edit
 * sheet while the open flag is true, the delete sheet while a deletion impact is held, and
 * otherwise the searchable category tree. show runs CategoriesRoute against the caller's composer.
 * CategoriesRoute keeps every screen state in remembered MutableStates and passes those same
 * objects to the list content, the sheets and the rules dialog, which switch modes by writing
 * them. Edit leads into delete: the sheet's delete callback loads the impact from the database and
 * then clears the open flag, so the next composition shows the delete sheet.
 */
package app.ledger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.category.CategoryDeleteSheetContent
import app.category.CategoryEditSheet
import app.category.CategoryPickerDialog
import app.category.PendingDelete
import app.finance.CategoryTree
import app.finance.CategoryTreeNode
import app.finance.resolveCategoryName
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountKind
import app.ledger.model.CategoryDeletionImpact
import app.ledger.model.CategoryEntity
import app.ledger.model.ChildPolicy
import app.ledger.model.DeleteStrategy
import app.ledger.theme.backgroundColor
import app.ledger.ui.components.ScreenPadding
import app.raltezo.ui.uncheckedCast
import kotlinx.coroutines.launch
import ui.ZetaTag
import app.ledger.actions.database
import common.ConfirmDeleteDialog

/**
 * The categories route as NavGraphLambda kind 2 calls it (`show(viewModel, onOpen, composer, 0)`, a name no file
 * holds): only the join. It holds the screen's states and lays out the first commit's pieces: the list as
 * BudgetListContent builds it (section with Add, type toggle, search, ItemListContent rows), the category sheet
 * (CategoryEditSheet, saved by CategorySaveHandler) and the delete sheet (CategoryDeleteSheetContent, run by
 * NavGraphLambda kind 0). [onOpenDrawer] is the menu button.
 */
fun show(vm: MainViewModel, onOpenDrawer: () -> Unit, composer: Composer, changed: Int) {
    // The route is wrapped as a composable lambda and run on the given composer with changed flags
    // 0.
    val content: @Composable () -> Unit = { CategoriesRoute(vm, onOpenDrawer) }
    uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)
}

@Composable
private fun CategoriesRoute(vm: MainViewModel, onOpenDrawer: () -> Unit) {
    // Soft-deleted categories, those with a deletion timestamp, are dropped first, so the tree,
    // counts, pickers and byId all see only live ones. The list is empty until the flow emits.
    val all = vm.categories.collectAsState(initial = emptyList()).value.filter { it.deletedAtEpochMs == null }
    // If two categories share an id, associateBy keeps the last one.
    val byId = all.associateBy { it.id }
    // The states the pieces share (ItemListContent / SelectionUpdater / CategoryMenuAction write the edited category,
    // the parent id, the kind and the open flag; CategorySaveHandler clears them and opens the saved one's parent).
    val selectedType = remember { mutableStateOf("EXPENSE") }
    // The search text. A non-blank query also makes the walk below descend into every branch,
    // whether or not it is expanded.
    val query = remember { mutableStateOf("") }
    val selecting = remember { mutableStateOf(false) }
    // Several states are typed Any? so they can be handed to the loosely typed pieces; readers
    // compare them with true or cast them.
    val selectedIds = remember { mutableStateOf<Any?>(emptySet<String>()) }
    val edited = remember { mutableStateOf<Any?>(null) }
    val parentId = remember { mutableStateOf<Any?>(null) }
    val kind = remember { mutableStateOf("") }
    val open = remember { mutableStateOf<Any?>(false) }
    val expanded = remember { mutableStateOf<Any?>(emptySet<String>()) }
    val impact = remember { mutableStateOf<Any?>(null) }
    val rulesOpen = remember { mutableStateOf<Any?>(false) }
    // This is composed before the early returns, so the rules dialog can appear over whichever
    // mode is active.
    if (rulesOpen.value == true) RulesDialog(vm, all, byId, rulesOpen)
    // The edit sheet wins when both it and an impact are set. Returning early skips the tree walk.
    if (open.value == true) {
        Column(Modifier.fillMaxSize().background(backgroundColor())) { EditSheet(vm, all, byId, edited, parentId, kind, open, expanded, impact) }
        return
    }
    (impact.value as CategoryDeletionImpact?)?.let { shown ->
        Column(Modifier.fillMaxSize().background(backgroundColor())) { DeleteSheet(vm, shown, all, impact) }
        return
    }
    // The visible rows are rebuilt on every composition from the current query and expanded set.
    val rows = ArrayList<VisibleCategoryRow>()
    // The walk is depth-first, so each parent comes before its children.
    fun walk(node: CategoryTreeNode) {
        val isOpen = node.category.id in uncheckedCast<Set<String>>(expanded.value)
        // A node is listed when its name contains the trimmed query; an empty query matches every
        // name. For example, with the query "foo", a child named Food under a collapsed parent
        // named Home is listed, but Home is not.
        if (node.category.name.contains(query.value.trim(), ignoreCase = true)) rows.add(VisibleCategoryRow(node, node.children.isNotEmpty(), isOpen))
        // Children are visited only when the node is expanded or a query is typed.
        if (isOpen || query.value.isNotBlank()) node.children.forEach { walk(it) }
    }
    // Only the selected type's tree is walked.
    CategoryTree.buildCategoryTree(selectedType.value, all).forEach { walk(it) }
    // Add clears the edited category and the parent, so the sheet opens on a new top-level
    // category of the selected type.
    val onAdd = { edited.value = null; parentId.value = null; kind.value = selectedType.value; open.value = true }
    Column(Modifier.fillMaxSize().background(backgroundColor())) {
        Row {
            IconButton(onClick = onOpenDrawer) { Icon(Icons.Filled.Menu, contentDescription = Strings.localize("Menu")) }
            Spacer(Modifier.weight(1f))
            IconButton(onClick = { rulesOpen.value = true }, content = uncheckedCast(ZetaTag(13)))
        }
        // The selected ids go in twice: as a copied set for reading and as live states for
        // writing. The two counts use exact "EXPENSE" and "INCOME" matches over all live
        // categories, whatever the search.
        LazyColumn(
            contentPadding = PaddingValues(ScreenPadding, 0.dp, ScreenPadding, 40.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            content = BudgetListContent(
                rows, onAdd, HashSet(uncheckedCast<Set<String>>(selectedIds.value)), selecting.value, uncheckedCast(expanded), selecting,
                uncheckedCast(selectedIds), edited, parentId, selectedType, kind, open, selectedIds,
                all.count { it.kind == "EXPENSE" }, all.count { it.kind == "INCOME" }, query, byId,
            ),
        )
    }
}

/**
 * The auto-category rules dialog, opened by the first commit's "Auto-category rules" icon (ZetaTag 13; no first-commit
 * file opens RulesEditorContent): title ZetaTag 16, body RulesEditorContent (saved rules, keyword and tag fields, target
 * category), Save Rule FormFieldsContent (mode 0, AuthSubmitAction's addPatternRule); the target is picked in
 * CategoryPickerDialog when the body's field asks for it, and a rule's delete prompt is confirmed in ConfirmDeleteDialog.
 */
@Composable
private fun RulesDialog(vm: MainViewModel, all: List<CategoryEntity>, byId: Map<String, CategoryEntity>, open: MutableState<Any?>) {
    // Soft-deleted rules are hidden, as categories are.
    val rules = vm.magicRules.collectAsState(initial = emptyList()).value.filter { it.deletedAtEpochMs == null }
    // The new rule's fields live only while the dialog is composed, so closing and reopening it
    // starts them blank.
    val keyword = remember { mutableStateOf<Any?>("") }
    val tag = remember { mutableStateOf<Any?>("") }
    val target = remember { mutableStateOf<Any?>(null) }
    val picking = remember { mutableStateOf<Any?>(false) }
    val pendingDelete = remember { mutableStateOf<Any?>(null) }
    // Rules and categories are wrapped in new states on every composition, so the body always
    // receives the current lists.
    AlertDialog(
        onDismissRequest = { open.value = false },
        confirmButton = uncheckedCast(FormFieldsContent(vm, keyword, target, tag, open, 0)),
        dismissButton = { TextButton(onClick = { open.value = false }) { DialogActionContent(13).invoke(this) } },
        title = uncheckedCast(ZetaTag(16)),
        text = uncheckedCast(RulesEditorContent(mutableStateOf(rules), vm, byId, pendingDelete, keyword, tag, target, mutableStateOf(all), picking)),
    )
    // A rule's Delete rule (StateActionLambda kind 12) asks here; the confirm runs vm.deleteRule.
    ConfirmDeleteDialog(pendingDelete.value as PendingDelete?) { pendingDelete.value = null }
    // The current target is preselected. A choice stores its id, and dismissing only closes the
    // picker.
    if (picking.value == true) {
        CategoryPickerDialog(
            Strings.localize("Target Category"), all, null, setOfNotNull(target.value as String?), emptySet(), false,
            onSelect = { target.value = it.id }, onDismiss = { picking.value = false },
        )
    }
}

/** The category sheet over the states a row or Add filled in; Delete asks the database what the deletion touches. */
@Composable
private fun ColumnScope.EditSheet(
    vm: MainViewModel, all: List<CategoryEntity>, byId: Map<String, CategoryEntity>, edited: MutableState<Any?>, parentId: MutableState<Any?>,
    kind: MutableState<String>, open: MutableState<Any?>, expanded: MutableState<Any?>, impact: MutableState<Any?>,
) {
    // A null edited category means the sheet creates a new category.
    val category = edited.value as CategoryEntity?
    val parentState = uncheckedCast<MutableState<String?>>(parentId)
    // The parent is null when no id is set or the id is not in byId.
    val parent = parentState.value?.let { byId[it] }
    // These seeds prefer the edited category, then the parent, then the fallback. remember has no
    // keys, so the seeds are read only when the sheet enters composition, which happens again on
    // each reopening.
    val type = remember { mutableStateOf(category?.kind ?: parent?.kind ?: kind.value) }
    val iconKey = remember { mutableStateOf(category?.iconKey ?: parent?.iconKey ?: "category") }
    val colorHex = remember { mutableStateOf(category?.colorHex ?: parent?.colorHex ?: "#059669") }
    val notes = remember { mutableStateOf(category?.description.orEmpty()) }
    val name = remember { mutableStateOf(category?.name.orEmpty()) }
    val essentiality = remember { mutableStateOf(category?.spendingPriority.orEmpty()) }
    val symbolFilter = remember { mutableStateOf("") }
    val choosingParent = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Cancel only closes the sheet. Add and the row actions overwrite edited and parentId before
    // the next opening.
    TextButton(onClick = { open.value = false }) { Text(Strings.localize("Cancel")) }
    // When there is a parent, the parent's kind is passed instead of the type state. Delete stores
    // the impact first and then closes the sheet, which hands the screen to the delete sheet.
    CategoryEditSheet(
        false, name, listOfNotNull(parent?.let { resolveCategoryName(it.id, byId) }), parent?.kind ?: type.value, byId, essentiality,
        CategorySaveHandler(vm, edited, expanded, open, parentId), "", parentState, iconKey, colorHex, notes, true, category,
        { c -> scope.launch { impact.value = vm.database.categoryDeletionImpact(c.id); open.value = false } },
        parent, choosingParent, type, symbolFilter,
    )
    if (choosingParent.value) {
        // A new category excludes nothing. An edited one excludes the ids collectDescendantIds
        // returns for it; they are recomputed only when the category or the list changes.
        val excluded = remember(category, all) { if (category == null) emptySet() else CategoryTree.collectDescendantIds(category.id, all, true) }
        // The type filter applies only when editing. The root option counts as selected while the
        // parent id is null, and choosing it sets the id to null.
        CategoryPickerDialog(
            Strings.localize("Choose Parent Category"), all, if (category != null) type.value else null, setOfNotNull(parentState.value), excluded, false,
            Strings.localize("Top-Level Category (Root)"), parentState.value == null, { parentState.value = null },
            { parentState.value = it.id }, { choosingParent.value = false },
        )
    }
}

/** The delete sheet's choices (subcategories moved, records to the same-kind "General" first); Delete runs NavGraphLambda kind 0. */
@Composable
private fun ColumnScope.DeleteSheet(vm: MainViewModel, shown: CategoryDeletionImpact, all: List<CategoryEntity>, impact: MutableState<Any?>) {
    val category = shown.category
    // The picker excludes the ids collectDescendantIds returns for the deleted category.
    val excluded = remember(shown, all) { CategoryTree.collectDescendantIds(category.id, all, true) }
    // The kind is matched ignoring case, unlike the list's exact counts.
    val sameKind = all.filter { it.id !in excluded && it.kind.equals(category.kind, ignoreCase = true) }
    // The suggestion is the first same-kind category named General in any case, else the last
    // same-kind one, else the deleted category itself. With the options Food, Rent and general,
    // "general" is chosen; with Food and Rent, Rent is chosen.
    val suggested = sameKind.firstOrNull { it.name.equals("General", ignoreCase = true) } ?: sameKind.lastOrNull() ?: category
    val childMode = remember { mutableStateOf<DeleteStrategy>(ChildPolicy.MOVE_CHILDREN_TO_PARENT_OR_TARGET) }
    val childTarget = remember { mutableStateOf<String?>(null) }
    val usageMode = remember { mutableStateOf<DeleteStrategy>(AccountKind.REASSIGN_TO_TARGET) }
    // No records target starts out set when the suggestion is among the excluded ids.
    val usageTarget = remember { mutableStateOf(if (suggested.id in excluded) null else suggested.id) }
    // Dismiss clears the impact, which returns the screen to the list.
    CategoryDeleteSheetContent(
        shown, category, all, childMode, childTarget, excluded, remember { mutableStateOf(false) }, suggested, usageMode, usageTarget,
        remember { mutableStateOf(false) }, { impact.value = null }, NavGraphLambda(vm, shown, impact, 0),
    )
}
