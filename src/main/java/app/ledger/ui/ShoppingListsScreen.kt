package app.ledger.ui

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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryEntity
import app.theme.mutedTextColor
import app.theme.onSurfaceColor
import app.ui.common.DialogConfirmButton
import app.ui.common.DialogDismissButton
import kotlinx.coroutines.launch

/**
 * The shopping lists screen (route "shopping_lists"), written from TextFieldRouteLambda's call:
 * [addRequests] counts the floating button's add requests (each opens the new-list dialog and is
 * consumed with [onAddRequestConsumed]); a new list's category goes to [onCategorySelected];
 * [openListId] is a list a widget or notification asked to open, consumed with [onOpenListConsumed];
 * [onOpenDrawer] opens the drawer.
 */
@Composable
internal fun ShoppingListsScreen(
    vm: MainViewModel,
    addRequests: Int,
    onAddRequestConsumed: () -> Unit,
    onCategorySelected: (Any?) -> Unit,
    openListId: String,
    onOpenListConsumed: () -> Unit,
    onOpenDrawer: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    val lists by vm.shoppingLists.collectAsState()
    val items by vm.shoppingItems.collectAsState()
    val categories by vm.categories.collectAsState()
    val openedId by vm.openedShoppingListId.collectAsState()
    val accounts by vm.accounts.collectAsState()
    var showCreate by remember { mutableStateOf(false) }
    // The ticked items' basket while the convert dialog is open (ExpenseLogAction closes it with null).
    val converting = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(addRequests) {
        if (addRequests > 0) {
            showCreate = true
            onAddRequestConsumed()
        }
    }
    LaunchedEffect(openListId) {
        if (openListId.isNotBlank()) {
            vm.openList(openListId)
            onOpenListConsumed()
        }
    }
    val liveLists = lists.filter { it.deletedAtEpochMs == null }
    val opened = liveLists.firstOrNull { it.id == openedId } ?: liveLists.firstOrNull()
    val listItems = items.filter { it.listId == opened?.id && it.deletedAtEpochMs == null }
    var newItem by remember { mutableStateOf("") }
    LazyColumn(
        Modifier.fillMaxSize().padding(horizontal = 16.dp),
        contentPadding = PaddingValues(top = 8.dp, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onOpenDrawer) { Text("\u2630") }
                Text(Strings.localize("Shopping lists"), Modifier.weight(1f), color = onSurfaceColor(), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                OutlinedButton(onClick = { showCreate = true }) { Text(Strings.localize("New list")) }
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (list in liveLists) {
                    FilterChip(
                        selected = list.id == opened?.id,
                        onClick = { vm.viewModelScope.launch { vm.openList(list.id) } },
                        label = { Text(list.title) },
                    )
                }
            }
        }
        if (opened == null) {
            item { Text(Strings.localize("No shopping lists yet"), color = mutedTextColor()) }
        } else {
            item {
                Text(
                    Strings.localize("%s of %s done", listItems.count { it.checked }, listItems.size),
                    color = mutedTextColor(), fontSize = 13.sp,
                )
            }
            val ticked = listItems.filter { it.checked }
            if (ticked.isNotEmpty()) {
                item {
                    OutlinedButton(onClick = { converting.value = opened.id }) {
                        Text(Strings.localize("Convert %s ticked to expense", ticked.size))
                    }
                }
            }
            items(listItems, key = { it.id }) { item ->
                Row(Modifier.fillMaxWidth().clickable { vm.toggleChecklistItem(item) }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = item.checked, onCheckedChange = { vm.toggleChecklistItem(item) })
                    Column(Modifier.weight(1f)) {
                        Text(item.name, color = onSurfaceColor())
                        if (item.quantityLabel.isNotBlank()) Text(item.quantityLabel, color = mutedTextColor(), fontSize = 12.sp)
                    }
                }
            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = newItem, onValueChange = { newItem = it }, Modifier.weight(1f), singleLine = true,
                        placeholder = { Text(Strings.localize("Add item, e.g. 2 kg atta")) },
                    )
                    TextButton(onClick = {
                        if (newItem.isNotBlank()) vm.addChecklistItem(opened.id, newItem)
                        newItem = ""
                    }) { Text(Strings.localize("Add")) }
                }
            }
        }
    }
    val convertList = liveLists.firstOrNull { it.id == converting.value }
    if (convertList != null) {
        val ticked = items.filter { it.listId == convertList.id && it.checked && it.deletedAtEpochMs == null }
        var accountId by remember { mutableStateOf(accounts.firstOrNull()?.id) }
        val account = accounts.firstOrNull { it.id == accountId }
        val total = ticked.sumOf { it.estimatedPriceMinor }
        AlertDialog(
            onDismissRequest = { converting.value = null },
            confirmButton = {
                TextButton(enabled = account != null, onClick = {
                    if (account != null) {
                        ExpenseLogAction(vm, convertList, ArrayList(ticked), account.currency, converting)
                            .invoke(account.id, convertList.defaultCategoryId, total, convertList.title, false) {}
                    }
                }) { Text(Strings.localize("Convert")) }
            },
            dismissButton = { DialogDismissButton { converting.value = null } },
            title = { Text(Strings.localize("Convert to expense")) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(ticked.joinToString { it.name }, color = mutedTextColor())
                    Text(account?.let { CurrencyFormatter.formatMoney(total, it.currency) } ?: total.toString(), fontWeight = FontWeight.Bold)
                    for (choice in accounts) {
                        FilterChip(selected = choice.id == accountId, onClick = { accountId = choice.id }, label = { Text(choice.name) })
                    }
                }
            },
        )
    }
    if (showCreate) {
        var title by remember { mutableStateOf("") }
        var categoryId by remember { mutableStateOf<String?>(null) }
        val expenseCategories = categories.filter { it.deletedAtEpochMs == null && it.parentCategoryId == null && it.kind == "EXPENSE" }.take(6)
        AlertDialog(
            onDismissRequest = { showCreate = false },
            confirmButton = {
                DialogConfirmButton(enabled = title.isNotBlank()) {
                    vm.viewModelScope.launch { vm.saveChecklist(title.trim(), categoryId) { vm.viewModelScope.launch { vm.openList(it) } } }
                    showCreate = false
                }
            },
            dismissButton = { DialogDismissButton { showCreate = false } },
            title = { Text(Strings.localize("New list")) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(value = title, onValueChange = { title = it }, singleLine = true, label = { Text(Strings.localize("Name")) })
                    for (category: CategoryEntity in expenseCategories) {
                        FilterChip(
                            selected = category.id == categoryId,
                            onClick = { categoryId = category.id; onCategorySelected(category) },
                            label = { Text(category.name) },
                        )
                    }
                }
            },
        )
    }
}
