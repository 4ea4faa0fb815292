package app.notifications

import android.content.Context
import app.nudge.NudgeHelper

/** Whether the app's notification listener has access (the accounts screen's name for NudgeHelper's check). */
object NotificationAccess {
    fun isEnabled(context: Context): Boolean = NudgeHelper.isNotificationListenerEnabled(context)
}
