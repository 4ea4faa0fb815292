/*
 * Closes the widget list picker after constructing a SyncWorker for the chosen list on the IO
 * dispatcher, suppressing the exit animation.
 */
package app.voice

import android.content.Context
import app.flow.SyncWorker
import app.ledger.model.ShoppingListEntity
import com.raltezo.app.security.VaultStore
import com.raltezo.app.widget.WidgetListPickerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

/**
 * invoke ignores its scope and just calls run.
 */
internal class FinishPickerAction(
    private val activity: WidgetListPickerActivity,
    private val appWidgetId: Int,
    private val vault: VaultStore,
    private val context: Context,
    private val listItem: ShoppingListEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Run as the coroutine WidgetLaunchAction launches. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.IO) { SyncWorker(appWidgetId, vault, context, listItem) }
        activity.finish()
        // Passing 0 for both animations removes the exit transition; it is called after finish so
        // it applies to this close.
        activity.overridePendingTransition(0, 0)
    }
}
