package com.raltezo.app.widget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import app.voice.WidgetUpdateCoroutine
import app.voice.WidgetUpdateJob

/**
 * The four widget providers, each with the WidgetUpdateJob variant that redraws its kind.
 */
enum class FinanceWidgetKind(val variant: Int) {
    COMPACT_ACTION_BAR(0),
    COMPACT(1),
    QUICK_EXPENSE(2),
    SPEND_SHOPPING(3),
}

/**
 * A provider's onUpdate: redraws the given ids through WidgetUpdateJob, which finishes the
 * broadcast's pending result when the drawing ends.
 */
suspend fun updateWidgets(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray,
    expectedKind: FinanceWidgetKind,
    pendingResult: BroadcastReceiver.PendingResult?,
) {
    WidgetUpdateJob(expectedKind.variant, context, appWidgetManager, appWidgetIds, pendingResult).run()
}

/**
 * One widget's options change: WidgetUpdateCoroutine redraws that id, in mode 0 (finance bar) or
 * in the shopping-list mode, and finishes the pending result.
 */
suspend fun updateWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    expectedKind: FinanceWidgetKind,
    pendingResult: BroadcastReceiver.PendingResult?,
) {
    val mode = if (expectedKind == FinanceWidgetKind.SPEND_SHOPPING) 1 else 0
    WidgetUpdateCoroutine(context, appWidgetManager, appWidgetId, pendingResult, mode).update()
}
