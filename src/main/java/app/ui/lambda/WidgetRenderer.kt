package app.ui.lambda

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.finance.ReminderCategory
import app.language.Strings
import com.raltezo.app.MainActivity

/**
 * The nudge notifications: one channel per [ReminderCategory], and a tap that opens the route the
 * nudge names in MainActivity.
 */
object WidgetRenderer {
    fun channelId(category: ReminderCategory): String = "raltezo_" + category.name.lowercase()

    /** The channel names are the titles of the matching switches in the notification settings. */
    fun ensureChannels(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (category in ReminderCategory.entries) {
            val name = when (category) {
                ReminderCategory.DUES -> "Payment dates and last dates"
                ReminderCategory.BUDGETS -> "Budget alerts"
                ReminderCategory.CAPTURED -> "Detected payments"
                ReminderCategory.DIGEST -> "Weekly summary"
            }
            manager.createNotificationChannel(
                NotificationChannel(channelId(category), Strings.translate(name), NotificationManager.IMPORTANCE_DEFAULT),
            )
        }
    }

    fun buildNotification(
        context: Context,
        category: ReminderCategory,
        title: String,
        body: String,
        route: String,
        notificationId: Int,
    ): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId(category))
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(pendingFor(context, route, notificationId))

    /** Opens MainActivity on [route]; [requestCode] keeps the PendingIntents of different nudges apart. */
    fun pendingFor(context: Context, route: String, requestCode: Int): PendingIntent =
        PendingIntent.getActivity(
            context,
            requestCode,
            MainActivity.createIntent(context, route),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

    /** Callers check the notification permission first. */
    @SuppressLint("MissingPermission")
    fun notify(context: Context, notificationId: Int, builder: NotificationCompat.Builder) {
        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }
}
