package app.ledger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.actions.saveCategory
import app.ledger.actions.updateCategory
import app.ledger.model.AccountKind
import app.ledger.model.CategoryDeletionImpact
import app.ledger.model.CategoryEntity
import app.ledger.model.ChildPolicy
import app.ledger.theme.backgroundColor
import app.ledger.theme.onSurfaceColor
import app.ledger.theme.surfaceColor
import app.ledger.ui.components.ScreenPadding
import kotlinx.coroutines.launch

/**
 * The "categories" route (NavGraphLambda kind 2): the live categories, subcategories under their
 * parent; a tap edits the name, the bin asks what happens to subcategories and linked records and
 * deletes through NavGraphLambda kind 0; "Add" creates a category of the chosen kind. [onOpenDrawer]
 * is the menu button.
 */
@Composable
fun show(vm: MainViewModel, onOpenDrawer: () -> Unit) {
    val all = vm.categories.collectAsState(initial = emptyList()).value.filter { it.deletedAtEpochMs == null }
    val editing = remember { mutableStateOf<CategoryEntity?>(null) }
    val adding = remember { mutableStateOf(false) }
    // Holds the CategoryDeletionImpact of the category whose delete is being confirmed; the delete
    // sets it back to null when done.
    val deleting = remember { mutableStateOf<Any?>(null) }
    val parents = all.filter { it.parentCategoryId == null || all.none { p -> p.id == it.parentCategoryId } }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(backgroundColor()),
        contentPadding = PaddingValues(ScreenPadding, 8.dp, ScreenPadding, 40.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onOpenDrawer) { Icon(Icons.Filled.Menu, contentDescription = Strings.localize("Menu")) }
                Text(Strings.localize("Categories"), Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall, color = onSurfaceColor())
                TextButton(onClick = { adding.value = true }) { Text(Strings.localize("Add")) }
            }
        }
        items(parents, key = { it.id }) { parent ->
            Column {
                CategoryRow(parent, 0, editing, deleting, vm)
                all.filter { it.parentCategoryId == parent.id }.forEach { child -> CategoryRow(child, 1, editing, deleting, vm) }
            }
        }
    }
    editing.value?.let { category ->
        NameDialog(Strings.localize("Edit category"), category.name, null, { editing.value = null }) { name, _ ->
            vm.viewModelScope.launch {
                vm.updateCategory(category.id, name, category.kind, category.iconKey, category.colorHex, category.parentCategoryId.orEmpty(),
                    category.spendingPriority, category.description) { _, _ -> }
            }
            editing.value = null
        }
    }
    if (adding.value) {
        NameDialog(Strings.localize("New category"), "", "EXPENSE", { adding.value = false }) { name, kind ->
            vm.viewModelScope.launch { vm.saveCategory(name, kind, "", "", "", "", "", {}) { _, _ -> } }
            adding.value = false
        }
    }
    (deleting.value as CategoryDeletionImpact?)?.let { impact -> DeleteDialog(impact, deleting, vm) }
}

@Composable
private fun CategoryRow(
    category: CategoryEntity,
    depth: Int,
    editing: MutableState<CategoryEntity?>,
    deleting: MutableState<Any?>,
    vm: MainViewModel,
) {
    Row(
        Modifier.fillMaxWidth().clickable { editing.value = category }.padding(start = (12 + 20 * depth).dp, top = 6.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(category.name, color = onSurfaceColor())
            Text(Strings.localize(if (category.kind == "INCOME") "Income" else "Expense"), fontSize = 12.sp, color = onSurfaceColor())
        }
        IconButton(onClick = {
            vm.viewModelScope.launch { deleting.value = vm.database.categoryDeletionImpact(category.id) }
        }) { Icon(Icons.Outlined.DeleteOutline, contentDescription = Strings.localize("Delete %s", category.name)) }
    }
}

/** A name field (and, for a new category, Expense or Income); Save hands both on when the name is not blank. */
@Composable
private fun NameDialog(title: String, initial: String, initialKind: String?, onDismiss: () -> Unit, onSave: (String, String) -> Unit) {
    val name = remember { mutableStateOf(initial) }
    val kind = remember { mutableStateOf(initialKind.orEmpty()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onSave(name.value.trim(), kind.value) }, enabled = name.value.isNotBlank()) { Text(Strings.localize("Save")) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(Strings.localize("Cancel")) } },
        title = { Text(title) },
        text = {
            Column {
                OutlinedTextField(name.value, { name.value = it }, label = { Text(Strings.localize("Name")) }, singleLine = true)
                if (initialKind != null) {
                    listOf("EXPENSE" to "Expense", "INCOME" to "Income").forEach { (value, label) ->
                        Row(Modifier.clickable { kind.value = value }, verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = kind.value == value, onClick = { kind.value = value })
                            Text(Strings.localize(label))
                        }
                    }
                }
            }
        },
        containerColor = surfaceColor(),
    )
}

/**
 * What deleting [impact]'s category touches, and the choice for its subcategories (moved up or
 * deleted with it); linked records keep the deleted category in their history. Delete runs
 * NavGraphLambda kind 0 with those choices.
 */
@Composable
private fun DeleteDialog(impact: CategoryDeletionImpact, deleting: MutableState<Any?>, vm: MainViewModel) {
    val childPolicy = remember { mutableStateOf(ChildPolicy.MOVE_CHILDREN_TO_PARENT_OR_TARGET) }
    AlertDialog(
        onDismissRequest = { deleting.value = null },
        confirmButton = {
            TextButton(onClick = {
                NavGraphLambda(vm, impact, deleting, 0).invoke(childPolicy.value, null, AccountKind.PRESERVE_HISTORICAL_REFERENCE, null)
            }) { Text(Strings.localize("Delete")) }
        },
        dismissButton = { TextButton(onClick = { deleting.value = null }) { Text(Strings.localize("Cancel")) } },
        title = { Text(Strings.localize("Delete \"%s\"?", impact.category.name)) },
        text = {
            Column {
                Text(Strings.localize("%s subcategories, %s linked transactions", impact.totalDescendantsCount, impact.linkedTransactionsCount))
                if (impact.directChildrenCount > 0) {
                    listOf(
                        ChildPolicy.MOVE_CHILDREN_TO_PARENT_OR_TARGET to "Keep subcategories (move them up)",
                        ChildPolicy.DELETE_CHILDREN_SUBTREE to "Delete subcategories too",
                    ).forEach { (policy, label) ->
                        Row(Modifier.clickable { childPolicy.value = policy }, verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = childPolicy.value == policy, onClick = { childPolicy.value = policy })
                            Text(Strings.localize(label))
                        }
                    }
                }
            }
        },
        containerColor = surfaceColor(),
    )
}
