package app.voice

import android.content.Context
import app.finance.ParsedShoppingItem
import app.ledger.model.addVoiceShoppingItems
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.widget.VoiceShoppingOverlayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The add-item overlay's save of spoken items (kind 1): the parsed items go to the list with the given id (or the
 * first active list, made when there is none) in one transaction, the widgets are redrawn and the overlay closes.
 */
class VoiceOverlayAction(
    val kind: Int,
    val activity: VoiceShoppingOverlayActivity,
    val context: Context?,
) : suspend (String?, List<ParsedShoppingItem>) -> Unit {
    override suspend fun invoke(listId: String?, items: List<ParsedShoppingItem>) {
        val appContext = context!!
        withContext(Dispatchers.IO) {
            addVoiceShoppingItems(LedgerDatabase.getInstance(appContext), listId, items)
        }
        WidgetRenderer.refreshWidgets(appContext)
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
