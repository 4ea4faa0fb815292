package app.startup

import android.content.Context
import app.ui.lambda.WidgetRenderer as NotificationChannels

/** The first step of app/work/AppStartupCoroutine.kt's start: the app's notification channels exist before any work posts. */
object AppInitializer {
    fun initialize(context: Context) = NotificationChannels.ensureChannels(context)
}
