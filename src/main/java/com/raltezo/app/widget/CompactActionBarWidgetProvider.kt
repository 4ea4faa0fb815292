/*
 * Renders the compact action bar widget off the main thread whenever the launcher asks for an
 * update or the widget's size options change. Each callback calls goAsync so the broadcast stays
 * open after it returns. It then hands the pending result and the COMPACT_ACTION_BAR kind to the
 * shared update helpers; this class never calls finish on the result itself.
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

class CompactActionBarWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val pending = goAsync()
        scope.launch {
            updateWidgets(context, appWidgetManager, appWidgetIds, FinanceWidgetKind.COMPACT_ACTION_BAR, pending)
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
            updateWidget(context, appWidgetManager, appWidgetId, FinanceWidgetKind.COMPACT_ACTION_BAR, pending)
        }
    }

    private companion object {
        /**
         * One scope is shared by all instances, and the empty exception handler drops any uncaught
         * failure instead of crashing the process.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
    }

}
