/*
 * Drives the spend-and-shopping widget: updates and resizes render it asynchronously, and deletion
 * clears per-widget state. Every callback uses goAsync and a shared IO scope. The render calls
 * forward their pending result with the SPEND_SHOPPING kind, while onDeleted finishes its own
 * pending result after cleanup.
 */
package com.raltezo.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SpendShoppingWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val pending = goAsync()
        scope.launch {
            updateWidgets(
                context = context,
                appWidgetManager = appWidgetManager,
                appWidgetIds = appWidgetIds,
                expectedKind = FinanceWidgetKind.SPEND_SHOPPING,
                pendingResult = pending
            )
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        val pending = goAsync()
        scope.launch {
            updateWidget(
                context = context,
                appWidgetManager = appWidgetManager,
                appWidgetId = appWidgetId,
                expectedKind = FinanceWidgetKind.SPEND_SHOPPING,
                pendingResult = pending
            )
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // With no ids there is nothing to clean, so no async broadcast is started.
        if (appWidgetIds.isEmpty()) {
            return
        }
        // The coroutine keeps the application context, which outlives this receiver call.
        val appContext = context.applicationContext
        val pending = goAsync()
        scope.launch {
            try {
                // Selections are removed first and pending snapshots for the same ids second; if
                // the first step throws, the second is skipped.
                removeWidgetSelections(appContext, appWidgetIds)
                deletePendingWidgetSnapshots(appContext, appWidgetIds)
            } finally {
                // Placed in finally so the broadcast is released even when cleanup fails; the
                // scope's empty handler then swallows the error.
                pending.finish()
            }
        }
    }

    private companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
    }
}
