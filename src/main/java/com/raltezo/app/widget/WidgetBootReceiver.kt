/*
 * Resynchronizes widget and reminder background work after the device boots or the app package is
 * replaced. Matching broadcasts go async and run the sync on an IO scope, and the pending result
 * is finished on every path.
 */
package com.raltezo.app.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.background.tasks.BackgroundTaskContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WidgetBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }
        // Any other action is ignored without calling goAsync.
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED -> {
                val appContext = context.applicationContext
                val pending = goAsync()
                scope.launch {
                    try {
                        BackgroundTaskContinuation.syncWidgetAndReminderProcesses(appContext)
                    } finally {
                        // Runs in finally so the broadcast completes even if the sync throws; the
                        // empty handler then discards the error.
                        pending.finish()
                    }
                }
            }
        }
    }

    private companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
    }
}
