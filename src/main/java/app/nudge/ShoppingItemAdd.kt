package app.nudge

import android.content.Context
import app.voice.ShoppingListSyncJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The add-item overlay's save of one typed item: ShoppingListSyncJob stores it on the list with [listId] (or the
 * latest active list, made when there is none) on the IO dispatcher, then [close] closes the overlay.
 */
suspend fun addShoppingItem(
    context: Context,
    name: String,
    close: () -> Unit,
    listId: String?,
    quantity: Double?,
    unit: String,
    priceMinor: Long,
) {
    withContext(Dispatchers.IO, ShoppingListSyncJob(context, listId, name, quantity, unit, priceMinor))
    close()
}
