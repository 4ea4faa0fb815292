@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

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
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import app.raltezo.ui.uncheckedCast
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
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import app.finance.ShoppingListSummary
import app.finance.AnalyticsCalculator
import app.theme.surfaceColor
import androidx.lifecycle.viewModelScope
import app.finance.CurrencyFormatter
import app.finance.QuantityUnits
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryEntity
import app.theme.mutedTextColor
import app.theme.onSurfaceColor
import app.ui.common.DialogConfirmButton
import app.ui.common.DialogDismissButton
import kotlinx.coroutines.launch

/**
 * The item editor's submit (ItemEditorSheet's buttons through ToggleAction, its keyboard Done through SubmitOnDoneAction),
 * written from those calls: nothing happens while the editor is not [enabled], for a blank name or an unreadable price
 * ([priceMinor] below 0); else [onSubmit] gets (name, quantity, unit, price in minor units, quantity text, keepOpen) and
 * the fields clear for the next item ([keepOpen]) or the sheet closes ([visible] false).
 */
fun submitItem(
    enabled: Boolean, onSubmit: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>, quantity: Double?, unit: String, priceMinor: Long,
    visible: MutableState<Boolean>, nameState: MutableState<String>, quantityState: MutableState<String>,
    priceState: MutableState<String>, keepOpen: Boolean,
) {
    val name = nameState.value.trim()
    if (!enabled || name.isEmpty() || priceMinor < 0L) return
    onSubmit(name, quantity, unit, priceMinor, quantityState.value.trim(), keepOpen)
    if (keepOpen) {
        nameState.value = ""
        quantityState.value = ""
        priceState.value = ""
    } else {
        visible.value = false
    }
}

/** The flag [state] holds (StateResetAction kind 0). */
fun readFlag(state: MutableState<*>): Boolean = state.value as Boolean


/**
 * The shopping lists screen (route "shopping_lists") in the shape TextFieldRouteLambda calls it,
 * written from that call: [addRequests] counts the floating button's add requests (each opens the
 * new-list dialog and is consumed with [onAddRequestConsumed]); a new list's category goes to
 * [onCategorySelected]; [openListId] is a list a widget or notification asked to open, consumed with
 * [onOpenListConsumed]; [onOpenDrawer] opens the drawer. The screen is a plain @Composable run as a
 * composable lambda on [composer].
 */
fun DashboardScreen(
    vm: MainViewModel,
    addRequests: Int,
    onAddRequestConsumed: () -> Any?,
    onCategorySelected: (Any?) -> Any?,
    openListId: String,
    onOpenListConsumed: () -> Any?,
    onOpenDrawer: () -> Any?,
    onOpenSettings: () -> Any?,
    composer: Composer,
    changed: Int,
) {
    val shopping: @Composable () -> Unit = {
        ShoppingListsScreen(vm, addRequests, { onAddRequestConsumed() }, { onCategorySelected(it) }, openListId, { onOpenListConsumed() }, { onOpenDrawer() }, { onOpenSettings() })
    }
    uncheckedCast<(Composer, Int) -> Unit>(shopping)(composer, 0)
}

@Composable
private fun ShoppingListsScreen(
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
    val editorOpen = remember { mutableStateOf(false) }
    val itemsState = rememberUpdatedState(items)
    val categoryMap = categories.associateBy { it.id }
    val currency = accounts.firstOrNull()?.currency ?: "USD"
    val selectedList = remember { mutableStateOf<Any?>(null) }
    val listMenu = remember { mutableStateOf<Any?>(null) }
    val listShare = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(selectedList.value) { (selectedList.value as? String)?.let { vm.openList(it) } }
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
        // The lists' cards (AccountListItem, its body CleanItemCardLambda); a card's click opens that list.
        items(liveLists.size) { index ->
            AccountListItem(liveLists, categoryMap, false, currency, selectedList, itemsState, listMenu).invoke(this, index, currentComposer, 0)
        }
        if (opened == null) {
            item { Text(Strings.localize("No shopping lists yet"), color = mutedTextColor()) }
        } else {
            // The open list's header (HeaderSection): its title and category; back clears the card selection.
            item { HeaderSection(selectedList, opened, categoryMap.mapValues { it.value.name }, listItems, listShare, listMenu)(this) }
            // The list's summary card (BudgetSummaryContent): estimated total, ticked count and amounts, progress.
            item {
                val summary = AnalyticsCalculator.summarize(opened, listItems)
                val fraction = if (summary.totalItems > 0) summary.checkedItems.toFloat() / summary.totalItems else 0f
                BudgetSummaryContent(fraction, summary, false, currency, 0).invoke(this, currentComposer, 0)
            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        Strings.localize("%s of %s done", listItems.count { it.checked }, listItems.size),
                        Modifier.weight(1f), color = mutedTextColor(), fontSize = 13.sp,
                    )
                    // Opens the item editor (ItemEditorSheet) for a new item.
                    TextButton(onClick = { editorOpen.value = true }) { Text(Strings.localize("Add item")) }
                }
            }
            val ticked = listItems.filter { it.checked }
            if (ticked.isNotEmpty()) {
                item {
                    // The convert button draws ConvertButtonContent (completed items' count and total).
                    val summary = ShoppingListSummary(
                        opened, listItems.size, ticked.size, listItems.size - ticked.size, listItems.sumOf { it.estimatedPriceMinor },
                        ticked.sumOf { it.estimatedPriceMinor }, listItems.filter { !it.checked }.sumOf { it.estimatedPriceMinor },
                    )
                    val content = ConvertButtonContent(true, summary, ticked, false, accounts.firstOrNull()?.currency ?: "USD", listItems)
                    Button(onClick = { converting.value = opened.id }) { content(this) }
                }
            }
            // Each item is the item row (CleanCardContent): its checkbox or a tap ticks it; its label is the quantity, its
            // badge the price. The view model has no item edit or removal, so those two buttons do nothing here.
            items(listItems, key = { it.id }) { item ->
                Column(Modifier.fillMaxWidth().clickable { vm.toggleChecklistItem(item) }) {
                    CleanCardContent(item, { vm.toggleChecklistItem(item) }, {}, {}, item.quantityLabel, item.estimatedPriceMinor > 0, false, currency)
                        .invoke(this, currentComposer, 0)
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
    if (editorOpen.value && opened != null) {
        ItemEditor(vm, opened.id, accounts.firstOrNull()?.currency ?: "USD", editorOpen)
    }
    val convertList = liveLists.firstOrNull { it.id == converting.value }
    if (convertList != null) {
        val ticked = items.filter { it.listId == convertList.id && it.checked && it.deletedAtEpochMs == null }
        // The basket sheet (BasketPaymentSheet): payee, amount, account and category; Convert logs one expense.
        val total = ticked.sumOf { it.estimatedPriceMinor }
        val accountId = remember { mutableStateOf(accounts.firstOrNull()?.id) }
        val currency = accounts.firstOrNull { it.id == accountId.value }?.currency ?: accounts.firstOrNull()?.currency ?: "USD"
        val payee = remember { mutableStateOf(convertList.title) }
        val amountText = remember { mutableStateOf(CurrencyFormatter.formatAmount(total, currency)) }
        val expenseCategories = categories.filter { it.deletedAtEpochMs == null && it.kind == "EXPENSE" }
        val category = remember { mutableStateOf(expenseCategories.firstOrNull { it.id == convertList.defaultCategoryId }?.name ?: "") }
        val showConfirmation = remember { mutableStateOf(false) }
        val showAddCategory = remember { mutableStateOf(false) }
        Dialog(onDismissRequest = { converting.value = null }) {
            Surface(color = surfaceColor()) {
                Column {
                    BasketPaymentSheet(
                        payee, amountText, CurrencyFormatter.currencySymbol(currency), expenseCategories.map { it.name }, ArrayList(ticked), total,
                        showConfirmation, accounts, accountId, category, showAddCategory, { converting.value = null },
                        { account, amount, categoryName, merchant ->
                            val categoryId = expenseCategories.firstOrNull { it.name == categoryName }?.id ?: convertList.defaultCategoryId
                            ExpenseLogAction(vm, convertList, ArrayList(ticked), currency, converting).invoke(account, categoryId, amount, merchant, false) {}
                        },
                        CurrencyFormatter.parseMinorUnitsLocale(amountText.value, currency) ?: 0L,
                    )
                }
            }
        }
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

/**
 * The item editor sheet (ItemEditorSheet) over the list [listId]: the quantity is read as QuantityUnits.validateQuantity
 * reads it (its message shows under the field), the unit is the picked chip or the custom unit, the price is read in
 * [currency] (-1 when unreadable); a submitted item goes to MainViewModel.addChecklistItem.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
private fun ItemEditor(vm: MainViewModel, listId: String, currency: String, visible: MutableState<Boolean>) {
    val name = remember { mutableStateOf("") }
    val quantityText = remember { mutableStateOf("") }
    val priceText = remember { mutableStateOf("") }
    val unit = remember { mutableStateOf("") }
    val customUnit = remember { mutableStateOf("") }
    val unitMenu = remember { mutableStateOf(false) }
    val (quantity, quantityError) = QuantityUnits.validateQuantity(quantityText.value)
    val resolvedUnit = if (unit.value == "custom") customUnit.value.trim() else unit.value.trim()
    val priceMinor = if (priceText.value.isBlank()) 0L else CurrencyFormatter.parseMinorUnitsLocale(priceText.value, currency) ?: -1L
    val onSubmit: (Any?, Any?, Any?, Any?, Any?, Any?) -> Any? = { itemName, itemQuantity, itemUnit, price, text, _ ->
        vm.addChecklistItem(listId, itemName as String, itemQuantity as Double?, itemUnit as String, price as Long, text as String)
    }
    ModalBottomSheet(onDismissRequest = { visible.value = false }) {
        ItemEditorSheet(
            null, name, null, quantityError == null, onSubmit, quantity, resolvedUnit, priceMinor, quantityText, priceText,
            CurrencyFormatter.currencySymbol(currency), quantityError, unitMenu, unit, customUnit, visible,
        ).invoke(this, currentComposer, 0)
    }
}

/** The repayment button's label (BalanceFieldLambda, whose click is RepaymentAction; Java reads it through its getter). */
val confirmButtonLabel = app.category.buttonLabel("Confirm Repayment")

/**
 * A shopping item's row header (restart lambda TaggedComposableAction kind 0; ItemRow draws it too): its tick
 * ([onPrimary]), name and quantity, estimated price in [currency], and pay ([onPay]) and remove ([onRemove])
 * buttons, all enabled by [enabled].
 */
fun itemHeader(
    item: app.ledger.model.ShoppingItemEntity, currency: String, enabled: Boolean, onPrimary: Function0<*>, onPay: Function0<*>,
    onRemove: Function0<*>, composer: Composer, changed: Int,
) {
    val c = composer.startRestartGroup(-1125367330)
    val header: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = item.checked, onCheckedChange = { onPrimary() }, enabled = enabled)
            Column(Modifier.weight(1f)) {
                Text(item.name)
                if (item.quantityLabel.isNotBlank()) Text(item.quantityLabel, fontSize = 12.sp)
            }
            if (item.estimatedPriceMinor > 0L) Text(CurrencyFormatter.formatMoney(item.estimatedPriceMinor, currency))
            androidx.compose.material3.IconButton(onClick = { onPay() }, enabled = enabled) {
                androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.ShoppingCart, null)
            }
            androidx.compose.material3.IconButton(onClick = { onRemove() }, enabled = enabled) {
                androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Delete, Strings.translate("Remove"))
            }
        }
    }
    uncheckedCast<(Composer, Int) -> Unit>(header)(c, 0)
    c.endRestartGroup()?.updateScope(uncheckedCast(TaggedComposableAction(item, currency, enabled, onPrimary, onPay, onRemove, changed)))
}

private val saveLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text(Strings.localize("Save")) }

/** The budget form's Save button label (app/category/ResultLauncherLambda.java, its budget body). */
val deltaSlot10: Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> = uncheckedCast(saveLabel)
