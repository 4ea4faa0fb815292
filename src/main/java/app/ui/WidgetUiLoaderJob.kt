package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The widget list picker's loading effect (kind 25): reads the shopping lists and their items from the database
 * and hands them to the picker's two states, lists first.
 */
class WidgetUiLoaderJob(
    val context: Context,
    val listsState: MutableState<*>,
    val itemsState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val db = LedgerDatabase.getInstance(context.applicationContext)
        (listsState as MutableState<Any?>).value = db.summaryDao().loadAll()
        (itemsState as MutableState<Any?>).value = db.categoryDao().loadAll()
    }
}
