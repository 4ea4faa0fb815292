package com.raltezo.app.widget

import android.content.Context
import com.raltezo.app.security.VaultStore

/**
 * Drops the stored shopping-list choice (vault widgetListSelections, keyed by the widget id as a
 * string) of removed widgets.
 */
fun removeWidgetSelections(context: Context, appWidgetIds: IntArray) {
    val keys = appWidgetIds.map { it.toString() }.toSet()
    VaultStore(context).update { state ->
        state.copy(widgetListSelections = state.widgetListSelections - keys)
    }
}

/**
 * Clears what is kept per widget besides its list choice. WidgetRenderer builds every snapshot
 * fresh from the database and the vault on each update and stores none, so no pending snapshot
 * exists to remove.
 */
@Suppress("UNUSED_PARAMETER")
fun deletePendingWidgetSnapshots(context: Context, appWidgetIds: IntArray) {
}
