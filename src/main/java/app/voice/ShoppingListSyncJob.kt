/*
 * Records one entry against a shopping list and returns that list's name. It uses the list named
 * by lookupName unless that list is missing or soft-deleted. Failing that, it uses a list returned
 * by ActiveShoppingListQuery, or else it inserts a new list named Shopping List first. After
 * recording, it enqueues a sync and refreshes widgets.
 */
package app.voice

import android.content.Context
import app.db.performSuspending
import app.ledger.model.ActiveShoppingListQuery
import app.ledger.model.ShoppingListEntity
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.work.SyncWorker
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class ShoppingListSyncJob(
    private val appContext: Context,
    private val lookupName: String?,
    private val category: String,
    private val amount: Double?,
    private val note: String,
    private val occurredAt: Long
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        val database = LedgerDatabase.database(appContext)
        val currentTime = System.currentTimeMillis()

        var list: ShoppingListEntity? = null
        val lookup = lookupName

        if (lookup != null) {
            list = database.shoppingListDao().findByName(lookup)
            // A match with deletedAt set counts as absent, so a deleted list never receives
            // entries by name.
            if (list != null && list.deletedAt != null) {
                list = null
            }
        }

        // Without a usable requested list, fall back to a stored one or create the default list
        if (list == null) {
            val dao = database.shoppingListDao()
            list = performSuspending(dao.database, true, false, ActiveShoppingListQuery())

            if (list == null) {
                list = ShoppingListEntity(
                    id = UUID.randomUUID().toString(),
                    name = "Shopping List",
                    completedAt = null,
                    createdAt = currentTime,
                    updatedAt = currentTime
                )
                database.shoppingListDao().insertShoppingList(list)
            }
        }

        // The entry's timestamp comes from occurredAt, while currentTime is passed separately as
        // nowEpochMs.
        database.recordTransaction(
            list.id,
            category,
            amount,
            note,
            occurredAt,
            nowEpochMs = currentTime
        )

        // A failure to enqueue the sync is swallowed, so the already recorded entry still leads to
        // the widget refresh and the list name is still returned.
        try {
            SyncWorker.enqueue(appContext)
        } catch (ignored: Throwable) {
        }

        WidgetRefresher.refreshAll(appContext)

        return list.name
    }
}
