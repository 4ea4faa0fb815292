package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.ledger.actions.MainViewModel
import app.ledger.model.ShoppingItemEntity

// A shopping item row's three actions (ItemRow), written from its calls: tick, pay and remove.

/** Ticks or unticks [item] (MainViewModel.toggleChecklistItem). */
class ItemPrimaryAction(private val viewModel: MainViewModel, private val item: ShoppingItemEntity, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.toggleChecklistItem(item)
}

/** Opens the pay step for [item] ([toPay] holds the item to pay). */
class ItemPayAction(private val item: ShoppingItemEntity, private val toPay: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        toPay.value = item
    }
}

/** Asks to remove [item] ([toRemove] holds the item whose removal is to be confirmed). */
class ItemRemoveAction(
    private val item: ShoppingItemEntity, private val viewModel: MainViewModel, private val toRemove: MutableState<Any?>, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        toRemove.value = item
    }
}
