package app.widget

import android.content.Context

/** The widget refresh under the name MainViewModel's language switch calls (app.voice.WidgetRenderer.refreshWidgets: every placed widget redrawn off the caller's thread). */
object WidgetRenderer {
    fun updateAllWidgets(context: Context) = app.voice.WidgetRenderer.refreshWidgets(context)
}
