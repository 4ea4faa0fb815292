package app.widgets

import android.content.Context

/** The widget refresh (app.voice.WidgetRenderer.refreshWidgets) under the name app/nudge/NudgeHelper.kt calls after a capture. */
object NudgeHasher {
    fun refreshWidgets(context: Context) = app.voice.WidgetRenderer.refreshWidgets(context)
}
