@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

package app.ledger.ui

import android.content.Intent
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import app.category.ScreenContentLambda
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.Surface
import app.finance.AnalyticsCalculator
import app.theme.surfaceColor
import app.finance.CurrencyFormatter
import app.finance.QuantityUnits
import app.language.Strings
import app.ledger.actions.MainViewModel
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.TextButton
import androidx.lifecycle.viewModelScope
import app.category.PendingDelete
import app.category.UiActionLambda
import app.ledger.model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
import app.ledger.model.updateShoppingItem
import app.ledger.actions.database
import app.theme.localColors
import app.ui.StateActionLambda
import app.ui.settings.CompletedAction
import common.ConfirmDeleteDialog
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
 * The shopping lists screen (route "shopping_lists"), the join the first commit's TextFieldRouteLambda calls by this name: it
 * holds the screen's states and lays out the first commit's pieces. No list: ScreenContentLambda 20 (its "New list" opens
 * the new-list dialog). Else the lists' cards (AccountListItem over CleanItemCardLambda; a card's click opens its list),
 * then the open list: HeaderSection's header row (its back arrow closes the list, its Share sends the list's text through
 * the share sheet), BudgetSummaryContent, ContentLambda 8's "Add item" icon (the item editor,
 * ItemEditorSheet), ScreenContent's convert buttons (ConvertButtonContent, TransactionScreenLambda) opening
 * BasketPaymentSheet, whose Convert logs one expense through ExpenseLogAction, and a CleanCardContent an item (a tap ticks
 * it; its Edit opens the item editor on it, its Remove asks through DeleteConfirmLambda), or ScreenContentLambda 22 for a
 * list without items. A list's menu button opens its menu: Clear done (CompletedAction), Clear checklist (StateActionLambda
 * 14), Delete checklist (UiActionLambda 9). The basket's category "+" opens HeaderSection's category chips. [addRequests] counts the floating button's add requests: each
 * opens the new-list dialog (ContentLambda 11/12's field, ChecklistHandler's Create) and is consumed with
 * [onAddRequestConsumed]; [openListId] is a list a widget or notification asked to open, consumed with [onOpenListConsumed].
 * None of these pieces draws a menu or settings button or picks the new list's category, so [onOpenDrawer],
 * [onOpenSettings] and [onCategorySelected] are not called.
 */
@Suppress("UNUSED_PARAMETER")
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
        ShoppingListsScreen(vm, addRequests, { onAddRequestConsumed() }, openListId, { onOpenListConsumed() })
    }
    uncheckedCast<(Composer, Int) -> Unit>(shopping)(composer, 0)
}

@Composable
private fun ShoppingListsScreen(
    vm: MainViewModel,
    addRequests: Int,
    onAddRequestConsumed: () -> Unit,
    openListId: String,
    onOpenListConsumed: () -> Unit,
) {
    val lists by vm.shoppingLists.collectAsState()
    val items by vm.shoppingItems.collectAsState()
    val categories by vm.categories.collectAsState()
    val openedId by vm.openedShoppingListId.collectAsState()
    val accounts by vm.accounts.collectAsState()
    val showCreate = remember { mutableStateOf(false) }
    // ScreenContent's two states: whether only the ticked items are converted, and whether the basket sheet is open.
    val completedOnly = remember { mutableStateOf<Any?>(true) }
    val showBasket = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(addRequests) {
        if (addRequests > 0) {
            showCreate.value = true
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
    // A card's tap puts its list's id into selectedList, the header's back arrow false: then no list is open.
    val selectedList = remember { mutableStateOf<Any?>(null) }
    val opened = liveLists.firstOrNull { it.id == openedId } ?: liveLists.firstOrNull()?.takeIf { selectedList.value != false }
    val listItems = items.filter { it.listId == opened?.id && it.deletedAtEpochMs == null }
    val ticked = listItems.filter { it.checked }
    val editorOpen = remember { mutableStateOf(false) }
    val itemsState = rememberUpdatedState(items)
    val categoryMap = categories.associateBy { it.id }
    val currency = accounts.firstOrNull()?.currency ?: "USD"
    val listMenu = remember { mutableStateOf<Any?>(null) }
    val listShare = remember { mutableStateOf<Any?>(null) }
    val editingItem = remember { mutableStateOf<ShoppingItemEntity?>(null) }
    val pendingDelete = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(selectedList.value) {
        when (val selected = selectedList.value) { is String -> vm.openList(selected); false -> vm.openedShoppingListId.value = null }
    }
    val context = LocalContext.current
    LaunchedEffect(listShare.value) {
        if (listShare.value == true && opened != null) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText(opened, listItems, currency))
            context.startActivity(Intent.createChooser(send, Strings.localize("Share")))
        }
        listShare.value = null
    }
    LazyColumn(
        Modifier.fillMaxSize().padding(horizontal = 16.dp),
        contentPadding = PaddingValues(top = 8.dp, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (opened == null) {
            item { ScreenContentLambda(20, showCreate).invoke(this, currentComposer, 0) }
        }
        items(liveLists.size) { index ->
            AccountListItem(liveLists, categoryMap, false, currency, selectedList, itemsState, listMenu).invoke(this, index, currentComposer, 0)
        }
        if (opened != null) {
            item { HeaderSection(selectedList, opened, categoryMap.mapValues { it.value.name }, listItems, listShare, listMenu)(this) }
            item {
                val summary = AnalyticsCalculator.summarize(opened, listItems)
                val fraction = if (summary.totalItems > 0) summary.checkedItems.toFloat() / summary.totalItems else 0f
                BudgetSummaryContent(fraction, summary, false, currency, 0).invoke(this, currentComposer, 0)
            }
            if (listItems.isEmpty()) {
                item { ScreenContentLambda(22, editorOpen).invoke(this, currentComposer, 0) }
            } else {
                item { IconButton(onClick = { editorOpen.value = true }) { uncheckedCast<@Composable () -> Unit>(ContentLambda(8))() } }
                item {
                    val summary = AnalyticsCalculator.summarize(opened, listItems)
                    ScreenContent(ticked, listItems.filter { !it.checked }, completedOnly, showBasket, summary, false, currency, listItems)
                        .invoke(currentComposer, 0)
                }
            }
            items(listItems, key = { it.id }) { item ->
                Column(Modifier.fillMaxWidth().clickable { vm.toggleChecklistItem(item) }) {
                    val edit = { editingItem.value = item; editorOpen.value = true }
                    CleanCardContent(item, { vm.toggleChecklistItem(item) }, edit, uncheckedCast(DeleteConfirmLambda(item, vm, pendingDelete, 0)),
                        item.quantityLabel, item.estimatedPriceMinor > 0, false, currency).invoke(this, currentComposer, 0)
                }
            }
        }
    }
    if (editorOpen.value && opened != null) {
        ItemEditor(vm, opened.id, currency, editorOpen, editingItem.value)
    }
    LaunchedEffect(editorOpen.value) { if (!editorOpen.value) editingItem.value = null }
    ConfirmDeleteDialog(pendingDelete.value as PendingDelete?) { pendingDelete.value = null }
    // The list menu (a card's menu button puts its list in listMenu, the open list's header puts true).
    val menuList = listMenu.value as? ShoppingListEntity ?: opened?.takeIf { listMenu.value == true }
    DropdownMenu(expanded = menuList != null, onDismissRequest = { listMenu.value = null }) {
        if (menuList != null) {
            DropdownMenuItem({ ActionButtonContent(5).invoke(null, currentComposer, 0) }, { CompletedAction(0, vm, menuList)(); listMenu.value = null })
            DropdownMenuItem(uncheckedCast(ContentLambda(7)), uncheckedCast(StateActionLambda(vm, menuList, listMenu, 14)))
            DropdownMenuItem(uncheckedCast(ContentLambda(2)),
                uncheckedCast(UiActionLambda(owner = vm, param = menuList, stateValue = selectedList, extraState = listMenu, caseIndex = 9)))
        }
    }
    if (showBasket.value == true && opened != null) {
        val basket = if (completedOnly.value == true) ticked else listItems
        val total = basket.sumOf { it.estimatedPriceMinor }
        val accountId = remember { mutableStateOf(accounts.firstOrNull()?.id) }
        val basketCurrency = accounts.firstOrNull { it.id == accountId.value }?.currency ?: currency
        val payee = remember { mutableStateOf(opened.title) }
        val amountText = remember { mutableStateOf(CurrencyFormatter.formatAmount(total, basketCurrency)) }
        val expenseCategories = categories.filter { it.deletedAtEpochMs == null && it.kind == "EXPENSE" }
        val category = remember { mutableStateOf(expenseCategories.firstOrNull { it.id == opened.defaultCategoryId }?.name ?: "") }
        val showConfirmation = remember { mutableStateOf(false) }
        val showAddCategory = remember { mutableStateOf(false) }
        if (showAddCategory.value) {
            // The category picker chips (HeaderSection case 2): a tap picks the category the expense is booked under.
            AlertDialog(
                onDismissRequest = { showAddCategory.value = false },
                confirmButton = { TextButton({ showAddCategory.value = false }) { Text(Strings.localize("Done")) } },
                text = {
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        HeaderSection(expenseCategories, null, localColors.current, category, emptyMap(), emptyMap())(this)
                    }
                },
            )
        }
        Dialog(onDismissRequest = { showBasket.value = false }) {
            Surface(color = surfaceColor()) {
                Column {
                    BasketPaymentContent(
                        payee, amountText, CurrencyFormatter.currencySymbol(basketCurrency), expenseCategories.map { it.name }, ArrayList(basket), total,
                        showConfirmation, accounts, accountId, category, showAddCategory, { showBasket.value = false },
                        { account, amount, categoryName, merchant ->
                            val categoryId = expenseCategories.firstOrNull { it.name == categoryName }?.id ?: opened.defaultCategoryId
                            ExpenseLogAction(vm, opened, ArrayList(basket), basketCurrency, uncheckedCast(showBasket)).invoke(account, categoryId, amount, merchant, false) {}
                        },
                        CurrencyFormatter.parseMinorUnitsLocale(amountText.value, basketCurrency) ?: 0L,
                    )
                }
            }
        }
    }
    if (showCreate.value) {
        val title = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { showCreate.value = false },
            confirmButton = { ChecklistHandler(0, title, showCreate, vm).Content() },
            text = {
                OutlinedTextField(
                    value = title.value, onValueChange = { title.value = it }, singleLine = true,
                    label = uncheckedCast<@Composable () -> Unit>(ContentLambda(11)), placeholder = uncheckedCast<@Composable () -> Unit>(ContentLambda(12)),
                )
            },
        )
    }
}

/** The list as the header's Share sends it: its name, then an item a line, ticked ([x]) or not ([ ]), its quantity and price. */
private fun shareText(list: ShoppingListEntity, items: List<ShoppingItemEntity>, currency: String): String =
    (listOf(list.name) + items.map { item ->
        listOf(if (item.checked) "[x]" else "[ ]", item.name, item.quantityLabel).filter { it.isNotBlank() }.joinToString(" ") +
            if (item.estimatedPriceMinor > 0L) " - " + CurrencyFormatter.formatMoney(item.estimatedPriceMinor, currency) else ""
    }).joinToString("\n")

/**
 * The item editor sheet (ItemEditorSheet) over the list [listId]: the quantity is read as QuantityUnits.validateQuantity
 * reads it (its message shows under the field), the unit is the picked chip or the custom unit, the price is read in
 * [currency] (-1 when unreadable); a submitted item goes to MainViewModel.addChecklistItem, or, when [editing] an item
 * (its row's edit button), replaces its name, quantity and price (updateShoppingItem).
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
private fun ItemEditor(vm: MainViewModel, listId: String, currency: String, visible: MutableState<Boolean>, editing: ShoppingItemEntity?) {
    val name = remember { mutableStateOf(editing?.name ?: "") }
    val quantityText = remember { mutableStateOf(editing?.quantityValue?.let { QuantityUnits.formatQuantity(it) } ?: "") }
    val priceText = remember { mutableStateOf(editing?.estimatedPriceMinor?.takeIf { it > 0L }?.let { CurrencyFormatter.formatAmount(it, currency) } ?: "") }
    val unit = remember { mutableStateOf(editing?.quantityUnit ?: "") }
    val customUnit = remember { mutableStateOf("") }
    val unitMenu = remember { mutableStateOf(false) }
    val (quantity, quantityError) = QuantityUnits.validateQuantity(quantityText.value)
    val resolvedUnit = if (unit.value == "custom") customUnit.value.trim() else unit.value.trim()
    val priceMinor = if (priceText.value.isBlank()) 0L else CurrencyFormatter.parseMinorUnitsLocale(priceText.value, currency) ?: -1L
    val onSubmit: (Any?, Any?, Any?, Any?, Any?, Any?) -> Any? = { itemName, itemQuantity, itemUnit, price, text, _ ->
        if (editing == null) vm.addChecklistItem(listId, itemName as String, itemQuantity as Double?, itemUnit as String, price as Long, text as String)
        else vm.updateChecklistItem(editing, itemName as String, itemQuantity as Double?, itemUnit as String, price as Long, text as String)
    }
    ModalBottomSheet(onDismissRequest = { visible.value = false }) {
        ItemEditorSheet(
            editing, name, null, quantityError == null, onSubmit, quantity, resolvedUnit, priceMinor, quantityText, priceText,
            CurrencyFormatter.currencySymbol(currency), quantityError, unitMenu, unit, customUnit, visible,
        ).invoke(this, currentComposer, 0)
    }
}

/** Replaces [item]'s name, quantity and price as the item editor gives them (updateShoppingItem), its label as addItem makes it. */
fun MainViewModel.updateChecklistItem(item: ShoppingItemEntity, name: String, quantity: Double?, unit: String, priceMinor: Long, quantityText: String) {
    val normalizedUnit = QuantityUnits.normalizeUnit(unit)
    viewModelScope.launch {
        updateShoppingItem(this@updateChecklistItem.database, item.id, name.trim(), maxOf(priceMinor, 0L), normalizedUnit, quantity,
            QuantityUnits.formatQuantityLabel(quantity, normalizedUnit, quantityText))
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
