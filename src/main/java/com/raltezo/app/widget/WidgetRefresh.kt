package com.raltezo.app.widget

import android.content.Context
import app.voice.WidgetRenderer

/**
 * Redraws every placed widget after a change of data: at once (the caller waits for the drawing)
 * or through WidgetRenderer.refreshWidgets, which replaces a refresh still running.
 */
object WidgetRefresh {
    suspend fun requestFinanceWidgetRefresh(context: Context, immediate: Boolean = false) {
        if (immediate) {
            WidgetRenderer.updateAllWidgets(context)
        } else {
            WidgetRenderer.refreshWidgets(context)
        }
    }
}
