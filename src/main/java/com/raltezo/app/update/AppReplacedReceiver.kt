/*
 * Reopens the app after an update that it started itself has replaced the package. On the
 * package-replaced broadcast it clears the update cache, then continues only if the stored state
 * marks a relaunch as pending. It records the new version and resets the download fields through
 * withUpdatedVersion, then builds a launch intent carrying the two extras. It posts a
 * tap-to-reopen notification and then tries to start the activity. The notification comes before
 * any launch attempt, so the user still has a way back if both launch paths fail.
 */
package com.raltezo.app.update

import android.app.ActivityOptions
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.update.PackageInfoUtils
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore

class AppReplacedReceiver : BroadcastReceiver() {
    companion object {
        const val EXTRA_JUST_UPDATED = "raltezo_just_updated"
        const val EXTRA_UPDATED_VERSION = "raltezo_updated_version"
        private const val CHANNEL_ID = "raltezo_updates"

        /**
         * Clears every field tied to the finished download and relaunch and resets
         * lastUpdateSeenAt to 0 while recording the version. Because pendingUpdateRelaunch becomes
         * false, a repeated package-replaced broadcast stops at the check in onReceive.
         */
        internal fun withUpdatedVersion(
            versionName: String,
            state: VaultSessionState,
        ): VaultSessionState =
            state.copy(
                updateDownloadId = 0L,
                downloadedUpdatePath = null,
                pendingUpdateRelaunch = false,
                pendingUpdateVersionName = null,
                lastUpdatedVersionName = versionName,
                lastUpdateSeenAt = 0L,
            )
    }

    override fun onReceive(
        context: Context,
        intent: Intent?,
    ) {
        if (intent?.action != Intent.ACTION_MY_PACKAGE_REPLACED) return

        val store = VaultStore(context)
        val state = store.load()

        // This runs before the relaunch check, so the cache is cleared on every package
        // replacement, including updates the app did not start.
        PackageInfoUtils.deleteUpdateCache(context)

        // Check if this launch was initiated by the update system
        if (!state.pendingUpdateRelaunch) return

        // The version stored when the install began takes priority; the installed package's
        // version name is used only when none was stored.
        val newVersionName =
            state.pendingUpdateVersionName
                ?: PackageInfoUtils.getVersionName(context)

        store.update { withUpdatedVersion(newVersionName, it) }

        // With no launcher activity the state is still updated, but nothing is posted or launched.
        val launchIntent =
            context.packageManager
                .getLaunchIntentForPackage(context.packageName)
                ?: return

        // A receiver context has no activity task, so NEW_TASK is needed. CLEAR_TOP and
        // RESET_TASK_IF_NEEDED bring the launcher activity up at the root of the app's task.
        launchIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                Intent.FLAG_ACTIVITY_NEW_TASK,
        )
        launchIntent.putExtra(EXTRA_JUST_UPDATED, true)
        launchIntent.putExtra(EXTRA_UPDATED_VERSION, newVersionName)

        // ── Background Launch Safe Bypass ───────────────────────────────────
        postFallbackReopenNotification(context, newVersionName, launchIntent)

        // Attempt direct activity launch using PendingIntent fallback for Android 14+ BAL Restrictions
        val launched =
            runCatching {
                // This request code differs from the notification's, so the two PendingIntents for
                // the same intent stay separate and FLAG_UPDATE_CURRENT on one does not change the
                // other.
                val pendingIntent =
                    PendingIntent.getActivity(
                        context,
                        9043,
                        launchIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                // From API 34 the sender opts in to a background activity start with these
                // options. Below that this path reports false and the direct start is tried
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val options =
                        ActivityOptions.makeBasic()
                            .setPendingIntentBackgroundActivityStartMode(
                                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED,
                            )
                    pendingIntent.send(context, 0, null, null, null, null, options.toBundle())
                    true
                } else {
                    false
                }
            }.getOrDefault(false)

        // An exception while creating or sending the PendingIntent also counts as not launched.
        if (!launched) {
            runCatching {
                // A failure here is ignored; the notification posted earlier stays as the way back
                // into the app.
                context.startActivity(launchIntent)
            }
        }
    }

    /**
     * Posts a high-importance notification whose tap opens the same launch intent. Nothing is
     * posted on API 33 and up without the notification permission, and any error while posting is
     * ignored.
     */
    private fun postFallbackReopenNotification(
        context: Context,
        versionName: String?,
        launchIntent: Intent,
    ) {
        val canPost =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        if (!canPost) return

        runCatching {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel =
                NotificationChannel(
                    CHANNEL_ID,
                    "App Updates",
                    NotificationManager.IMPORTANCE_HIGH,
                ).apply {
                    description = "Notifies when RalteZo finishes updating cleanly"
                }
            // Creating a channel with an existing ID only updates its name and description, so
            // later updates reuse the same channel.
            notificationManager.createNotificationChannel(channel)

            val contentIntent =
                PendingIntent.getActivity(
                    context,
                    9042,
                    launchIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )

            val notification =
                NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentTitle("RalteZo updated to v$versionName")
                    .setContentText("Tap to reopen your updated financial vault")
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .build()

            // Posting again with the same ID replaces the previous update notification instead of
            // adding a second one.
            NotificationManagerCompat.from(context).notify(9042, notification)
        }
    }
}
