/*
 * Redraws compact finance widgets on a background scope, both on regular updates and when a
 * widget's size options change. goAsync keeps the broadcast open while the coroutine runs, and the
 * pending result goes into updateWidgets with the COMPACT kind.
 */
package com.raltezo.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CompactFinanceWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val pending = goAsync()
        scope.launch {
            updateWidgets(context, appWidgetManager, appWidgetIds, FinanceWidgetKind.COMPACT, pending)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: android.os.Bundle
    ) {
        val pending = goAsync()
        scope.launch {
            // A single resized widget goes through the batch path as a one-element array, so id 7
            // becomes [7].
            updateWidgets(context, appWidgetManager, intArrayOf(appWidgetId), FinanceWidgetKind.COMPACT, pending)
        }
    }

    private companion object {
        /**
         * SupervisorJob keeps one failed update from cancelling the others, and the empty handler
         * swallows that failure.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
    }
}
