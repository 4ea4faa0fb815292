/*
 * Redraws a single widget. A widgetMode of 0 selects FINANCE_BAR, and any other value selects
 * SHOPPING_LIST. The pending broadcast result is finished in a finally block, so the broadcast
 * completes even when rendering throws.
 */
package app.voice

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context

internal class WidgetUpdateCoroutine(
    private val context: Context,
    private val manager: AppWidgetManager,
    private val appWidgetId: Int,
    private val pendingResult: BroadcastReceiver.PendingResult?,
    private val widgetMode: Int,
) {
    suspend fun update() {
        try {
            when (widgetMode) {
                0 -> WidgetRenderer.updateWidgetIds(context, manager, intArrayOf(appWidgetId), WidgetDataSource.FINANCE_BAR)
                else -> WidgetRenderer.updateWidgetIds(context, manager, intArrayOf(appWidgetId), WidgetDataSource.SHOPPING_LIST)
            }
        } finally {
            // Skipped when no PendingResult was passed.
            pendingResult?.finish()
        }
    }
}
