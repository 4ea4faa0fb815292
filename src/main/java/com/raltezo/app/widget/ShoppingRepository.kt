package com.raltezo.app.widget

import androidx.room.withTransaction
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase

/**
 * The application's repositories as the widget receivers reach them
 * (`(context as RalteZoApplication).container`), over the application's database.
 */
class AppContainer(application: RalteZoApplication) {
    val shoppingRepository = ShoppingRepository(application.database)
}

val RalteZoApplication.container: AppContainer
    get() = AppContainer(this)

/**
 * Shopping items ticked from a widget row.
 */
class ShoppingRepository(private val database: LedgerDatabase) {
    /**
     * Sets an item's bought (checked) state and flags it, and its live list, for sync, as the
     * list screen's toggle (SavingsGoalSyncCoroutine.toggleShoppingItem) does; an item already in
     * that state, deleted or missing is left as it is.
     */
    suspend fun setItemBoughtState(itemId: String, isBought: Boolean) {
        val nowEpochMs = System.currentTimeMillis()
        database.withTransaction {
            val item = database.categoryDao().findById(itemId) ?: return@withTransaction
            if (item.deletedAtEpochMs != null || item.checked == isBought) return@withTransaction
            database.categoryDao().update(
                item.copy(checked = isBought, updatedAtEpochMs = nowEpochMs, pendingSync = true)
            )
            val list = database.summaryDao().findByName(item.listId)?.takeIf { it.deletedAtEpochMs == null }
            if (list != null) {
                database.summaryDao().update(list.copy(updatedAtEpochMs = nowEpochMs, pendingSync = true))
            }
        }
    }
}
