/*
 * Handles a tap on a widget shopping item by marking it bought in the repository and then
 * refreshing the finance widgets. A process-wide set of in-flight ids ignores repeated taps, and
 * goAsync keeps the broadcast alive until the IO coroutine ends.
 */
package com.raltezo.app.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.raltezo.app.RalteZoApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class WidgetShoppingActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Null intents and any other action are dropped.
        if (intent?.action != "com.raltezo.app.widget.ACTION_TOGGLE_SHOPPING_ITEM") {
            return
        }
        // The id is trimmed, and a missing or blank id stops here.
        val itemId = intent.getStringExtra("extra_shopping_item_id")?.trim().orEmpty()
        if (itemId.isBlank()) {
            return
        }
        // Ignore repeated taps while the same item is still being processed
        if (!inFlightItemIds.add(itemId)) {
            return
        }
        val appContext = context.applicationContext
        val pending = goAsync()
        scope.launch {
            try {
                // When this gate fails, return@launch still passes through finally, so the id is
                // released and the broadcast finished.
                if (!WidgetAccessHealth.shouldSyncWidgets(appContext)) {
                    return@launch
                }
                // The cast requires the application class to be RalteZoApplication.
                val container =
                    (appContext as RalteZoApplication).container
                // Sets the item to bought whatever its current state is.
                container.shoppingRepository.setItemBoughtState(
                    itemId = itemId,
                    isBought = true
                )
                // Requested only after the write has returned.
                WidgetRefresh.requestFinanceWidgetRefresh(appContext, immediate = true)
            } finally {
                // Releasing the id in finally lets a later tap on the same item proceed even if
                // the update threw.
                inFlightItemIds.remove(itemId)
                pending.finish()
            }
        }
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        /**
         * A concurrent key set, because receiver calls and IO coroutines on different threads
         * share it.
         */
        private val inFlightItemIds = ConcurrentHashMap.newKeySet<String>()
    }
}
