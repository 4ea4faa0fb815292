/*
 * Pushes fresh RemoteViews to four groups of app widget ids, each group built by its own
 * WidgetRenderer layout. Every group uses the shared snapshot except mappedIds, which prefer a
 * per-widget snapshot. Groups run in a fixed order, so an id in several arrays ends up showing the
 * last group's layout.
 */
package app.voice

import android.appwidget.AppWidgetManager
import android.content.Context

internal class WidgetUpdater(
    private val appWidgetIds: IntArray,
    private val appWidgetManager: AppWidgetManager,
    private val context: Context,
    private val snapshot: WidgetRenderSnapshot,
    private val mappedIds: IntArray,
    private val snapshotsById: Map<Int, WidgetRenderSnapshot>,
    private val activeListIds: IntArray,
    private val checklistIds: IntArray,
) {
    fun run() {
        for (id in appWidgetIds) {
            // Each widget's own options are passed so its layout can adapt to that widget.
            val options = appWidgetManager.getAppWidgetOptions(id)
            appWidgetManager.updateAppWidget(
                id,
                WidgetRenderer.buildCompactActionBarViews(context, snapshot, options)
            )
        }
        for (id in mappedIds) {
            val options = appWidgetManager.getAppWidgetOptions(id)
            // Example: id 7 with no entry in snapshotsById falls back to the shared snapshot.
            val itemSnapshot = snapshotsById[id] ?: snapshot
            appWidgetManager.updateAppWidget(
                id,
                WidgetRenderer.buildSpendShoppingViews(context, itemSnapshot, options, id)
            )
        }
        for (id in activeListIds) {
            val options = appWidgetManager.getAppWidgetOptions(id)
            appWidgetManager.updateAppWidget(
                id,
                WidgetRenderer.buildCompactFinanceViews(context, snapshot, options)
            )
        }
        for (id in checklistIds) {
            val options = appWidgetManager.getAppWidgetOptions(id)
            appWidgetManager.updateAppWidget(
                id,
                WidgetRenderer.buildQuickExpenseViews(context, snapshot, options)
            )
        }
    }
}
