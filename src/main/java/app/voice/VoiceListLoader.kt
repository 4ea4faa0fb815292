package app.voice

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.ledger.model.DatabaseQueries
import app.ledger.model.ShoppingListEntity
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Finds the list the add-item overlay adds to, as ShoppingListSyncJob will: the requested list unless it is gone or
 * deleted, else the latest active list; with none, the overlay says it creates "Shopping List".
 */
class VoiceListLoader(
    private val context: Context,
    private val listId: String?,
    private val resolvedListId: MutableState<String?>,
    private val listName: MutableState<String>,
    private val createsList: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val database = LedgerDatabase.getInstance(context.applicationContext)
        val dao = database.summaryDao()
        val list = listId?.let { dao.findByName(it) }?.takeIf { it.deletedAtEpochMs == null }
            ?: performSuspending(dao.database, true, false, DatabaseQueries(20) as (SQLiteConnection) -> ShoppingListEntity?)
        resolvedListId.value = list?.id
        listName.value = list?.title ?: "Shopping List"
        createsList.value = list == null
    }
}
