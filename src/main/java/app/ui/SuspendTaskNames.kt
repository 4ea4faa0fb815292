package app.ui

import app.ledger.actions.MainViewModel
import app.ledger.model.ItemDao
import app.ledger.model.ShoppingItemEntity
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.flow.StateFlow

// SuspendTask kind 12's names (the shopping item's soft delete) for the view model's, database's and item's members.

/** The view model's shopping items as kind 12 reads them (itemsState.items). */
internal class ShoppingItemsState(val items: StateFlow<List<ShoppingItemEntity>>)

internal val MainViewModel.itemsState: ShoppingItemsState get() = ShoppingItemsState(shoppingItems)

/** The DAO that holds the shopping items. */
internal fun LedgerDatabase.ledgerItemDao(): ItemDao = categoryDao()

/** The item with its update and deletion times. */
internal fun ShoppingItemEntity.copy(updatedAt: Long, deletedAt: Long) = copy(updatedAtEpochMs = updatedAt, deletedAtEpochMs = deletedAt)
