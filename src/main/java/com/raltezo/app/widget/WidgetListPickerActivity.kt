/*
 * Hosts the Compose list picker for one home-screen widget, identified by the widget id in the
 * launch intent. The content receives that id and a callback that closes the activity.
 */
package com.raltezo.app.widget

import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import app.lazy.WidgetLambda

class WidgetListPickerActivity : FragmentActivity() {

    companion object
        : app.voice.WidgetPickerCompanion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            SystemBarStyle.dark(Color.TRANSPARENT),
            SystemBarStyle.dark(Color.TRANSPARENT)
        )
        // Falls back to INVALID_APPWIDGET_ID when the extra or the intent is missing, and leaves
        // the content to deal with that value.
        val widgetId = intent?.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        setContent {
            WidgetLambda(
                widgetId = widgetId,
                onFinish = { finish() }
            )
        }
    }
}
