/*
 * Refreshes one kind of widget by turning an integer variant into a WidgetDataSource and rendering
 * every given widget id with it. The broadcast's pending result is finished afterwards, even if
 * rendering throws.
 */
package app.voice

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context

/** Suspending job to update widget UI state, finishing the broadcast's pending result afterwards. */
class WidgetUpdateJob(
    private val variant: Int,
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetIds: IntArray,
    private val pendingResult: BroadcastReceiver.PendingResult?,
) {
    suspend fun run() {
        // Any value other than 0, 1 or 2 falls through to SHOPPING_LIST, for example 3 or -1.
        val source = when (variant) {
            0 -> WidgetDataSource.FINANCE_BAR
            1 -> WidgetDataSource.COMPACT_FINANCE
            2 -> WidgetDataSource.QUICK_EXPENSE
            else -> WidgetDataSource.SHOPPING_LIST
        }
        try {
            WidgetRenderer.updateWidgetIds(context, appWidgetManager, appWidgetIds, source)
        } finally {
            // Running in finally ensures finish is called on failure too. A null pending result is
            // skipped.
            pendingResult?.finish()
        }
    }
}
