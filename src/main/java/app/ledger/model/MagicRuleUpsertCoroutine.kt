/*
 * Adds or edits a single shopping item inside a Room transaction and marks the owning list as
 * updated and pending sync, so both are synced together. Each function returns null and writes
 * nothing when its target list or item is missing or soft-deleted; otherwise it returns the stored
 * item.
 */
package app.ledger.model

import androidx.room.withTransaction
import com.raltezo.app.data.local.LedgerDatabase
import java.util.UUID

suspend fun addShoppingItem(
    database: LedgerDatabase,
    listId: String,
    name: String,
    estimatedPriceMinor: Long,
    quantityUnit: String?,
    quantityValue: Double?,
    quantityLabel: String?,
): ShoppingItemEntity? {
    val now = System.currentTimeMillis()
    return database.withTransaction {
        val list = database.shoppingListDao().getById(listId)
            ?.takeIf { it.deletedAtEpochMs == null }
            ?: return@withTransaction null
        // New items always start unchecked and undeleted, with equal created and updated times.
        val item = ShoppingItemEntity(
            id = UUID.randomUUID().toString(),
            listId = list.id,
            name = name,
            estimatedPriceMinor = estimatedPriceMinor,
            checked = false,
            createdAtEpochMs = now,
            updatedAtEpochMs = now,
            deletedAtEpochMs = null,
            pendingSync = true,
            quantityUnit = quantityUnit,
            quantityValue = quantityValue,
            quantityLabel = quantityLabel,
        )
        database.shoppingItemDao().upsert(item)
        // The list row is rewritten with the same timestamp as the new item.
        database.shoppingListDao().upsert(list.copy(updatedAtEpochMs = now, pendingSync = true))
        item
    }
}

suspend fun updateShoppingItem(
    database: LedgerDatabase,
    itemId: String,
    name: String,
    estimatedPriceMinor: Long,
    quantityUnit: String?,
    quantityValue: Double?,
    quantityLabel: String?,
): ShoppingItemEntity? {
    val now = System.currentTimeMillis()
    return database.withTransaction {
        val existing = database.shoppingItemDao().getById(itemId)
            ?.takeIf { it.deletedAtEpochMs == null }
            ?: return@withTransaction null
        // The copy keeps id, listId, checked state and createdAtEpochMs from the stored row; only
        // the edited fields, the time and the sync flag change.
        val updated = existing.copy(
            name = name,
            estimatedPriceMinor = estimatedPriceMinor,
            updatedAtEpochMs = now,
            pendingSync = true,
            quantityUnit = quantityUnit,
            quantityValue = quantityValue,
            quantityLabel = quantityLabel,
        )
        database.shoppingItemDao().upsert(updated)
        // Touch the owning list so it is synced along with the item.
        val list = database.shoppingListDao().getById(existing.listId)
            ?.takeIf { it.deletedAtEpochMs == null }
        // If the owning list is missing or soft-deleted, the item is still saved but no list row
        // is written.
        if (list != null) {
            database.shoppingListDao().upsert(list.copy(updatedAtEpochMs = now, pendingSync = true))
        }
        updated
    }
}
