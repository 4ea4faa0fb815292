package app.background

import android.content.BroadcastReceiver
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.voice.WidgetRenderer
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.notify.NudgeActionReceiver
import com.raltezo.app.security.VaultStore
import kotlinx.coroutines.CoroutineScope

/**
 * The one-tap confirm of a captured-payment nudge: books the pending transaction under the
 * suggested category, removes the nudge (id = transaction id's hash + 7000) and redraws the
 * widgets. The broadcast's pending result is finished on every outcome.
 */
class WidgetCoroutine(
    private val context: Context,
    private val transactionId: String,
    private val categoryId: String,
    private val pendingResult: BroadcastReceiver.PendingResult?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val database = LedgerDatabase.getInstance(context)
            val baseCurrency = VaultStore(context).load().baseCurrency
            if (NudgeActionReceiver.saveFromNudge(database, transactionId, categoryId, baseCurrency) != null) {
                NotificationManagerCompat.from(context).cancel(transactionId.hashCode() + 7000)
                WidgetRenderer.refreshWidgets(context)
            }
        } finally {
            pendingResult?.finish()
        }
    }
}
