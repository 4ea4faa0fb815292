/*
 * Adds a batch of parsed shopping items to one shopping list inside a single Room transaction. It
 * picks an active list (the requested one, else the first by title, else a newly built one) and
 * marks it pending sync. It then inserts each item whose normalized name is not already among the
 * list's unchecked items or earlier in the batch. The result reports the list used, the added and
 * skipped-duplicate counts, and whether the list was new.
 */
package app.ledger.model

import androidx.room.withTransaction
import app.finance.ParsedShoppingItem
import app.finance.QuantityParser
import app.finance.QuantityUnits
import com.raltezo.app.data.local.LedgerDatabase
import java.util.UUID

suspend fun addVoiceShoppingItems(
    database: LedgerDatabase,
    listId: String?,
    items: List<ParsedShoppingItem>,
): AddVoiceShoppingOutcome {
    // One timestamp, taken before the transaction, is the base for the list and every item.
    val now = System.currentTimeMillis()
    return database.withTransaction {
        // Soft-deleted lists are excluded, and sorting by lowercased title makes the fallback the
        // case-insensitively first title.
        val activeLists = database.shoppingListDao().getAll()
            .filter { it.deletedAtEpochMs == null }
            .sortedBy { it.title.lowercase() }
        // Prefer the requested list, otherwise fall back to the first active one.
        val existingList = if (listId != null) {
            activeLists.firstOrNull { it.id == listId } ?: activeLists.firstOrNull()
        } else {
            activeLists.firstOrNull()
        }
        // The new list exists only in memory until the upsert below stores it.
        val list = existingList ?: ShoppingListEntity(
            id = UUID.randomUUID().toString(),
            title = "Shopping List".trim().ifBlank { "Shopping List" },
            defaultCategoryId = database.categoryDao().getShoppingCategory()?.takeIf { it.deletedAtEpochMs == null }?.id,
            createdAtEpochMs = now,
            updatedAtEpochMs = now,
            pendingSync = true,
        )

        val updatedList = list.copy(updatedAtEpochMs = now, pendingSync = true)
        database.shoppingListDao().upsert(updatedList)

        // Names of unchecked items already on the list, used to skip duplicates.
        val normalizedExistingNames = database.shoppingItemDao().getItemsForList(list.id)
            .filter { !it.checked }
            .map { QuantityUnits.normalizeText(it.name) }
            .toHashSet()

        val newItems = mutableListOf<ShoppingItemEntity>()
        var skippedDuplicateCount = 0
        items.forEachIndexed { index, item ->
            val trimmedName = item.name.trim()
            val normalizedName = QuantityUnits.normalizeText(trimmedName)
            // Blank names are dropped without counting as duplicates.
            if (trimmedName.isBlank() || normalizedName.isBlank()) return@forEachIndexed
            // The set's add call returns false for a name already present, which catches both
            // existing unchecked items and repeats within this batch.
            if (!normalizedExistingNames.add(normalizedName)) {
                skippedDuplicateCount += 1
                return@forEachIndexed
            }
            // Offsetting by input index gives items distinct, increasing times in input order; for
            // example, the third item gets now + 2.
            val itemTime = now + index
            val quantity = QuantityParser.parseQuantity(item.quantityLabel)
            newItems += ShoppingItemEntity(
                id = UUID.randomUUID().toString(),
                listId = list.id,
                name = trimmedName,
                estimatedPriceMinor = 0,
                checked = false,
                createdAtEpochMs = itemTime,
                updatedAtEpochMs = itemTime,
                deletedAtEpochMs = null,
                pendingSync = true,
                quantityUnit = quantity.unit,
                quantityValue = quantity.value,
                quantityLabel = quantity.label,
            )
        }
        if (newItems.isNotEmpty()) {
            database.shoppingItemDao().upsertAll(newItems)
        }
        // createdNewList is true only when no active list existed and one was built above.
        AddVoiceShoppingOutcome(
            listId = list.id,
            listTitle = updatedList.title,
            addedCount = newItems.size,
            skippedDuplicateCount = skippedDuplicateCount,
            createdNewList = existingList == null,
        )
    }
}
