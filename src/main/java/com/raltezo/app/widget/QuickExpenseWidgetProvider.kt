/*
 * Refreshes quick-expense widgets from a process-wide IO scope. Update requests and option changes
 * both keep the broadcast open with goAsync. Each passes its pending result and the QUICK_EXPENSE
 * kind to updateWidgets, which runs after the callback has already returned.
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

class QuickExpenseWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // goAsync has to be called inside the callback, before it returns, so that the work
        // launched below still belongs to an unfinished broadcast.
        val pending = goAsync()
        scope.launch {
            updateWidgets(context, appWidgetManager, appWidgetIds, FinanceWidgetKind.QUICK_EXPENSE, pending)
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
            updateWidgets(context, appWidgetManager, intArrayOf(appWidgetId), FinanceWidgetKind.QUICK_EXPENSE, pending)
        }
    }

    private companion object {
        /**
         * The empty handler ignores exceptions from a launched update, so a failing widget neither
         * crashes the app nor stops later updates.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
    }
}
