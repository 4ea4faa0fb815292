/*
 * Turns the result of an install session into an app event and, on failure, a change to vault
 * state. A missing status is read as failure. Success only emits an event. A pending confirmation
 * forwards the installer's confirmation intent and starts it itself when no UI is active. An abort
 * or any other status clears the relaunch flags and emits a failure message. Clearing
 * pendingUpdateRelaunch matters because AppReplacedReceiver reopens the app only while it is set.
 */
package com.raltezo.app.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.os.Parcelable
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore

class UpdateInstallStatusReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Only the relaunch flag and the expected version are cleared; updateDownloadId and
         * downloadedUpdatePath keep their values.
         */
        private fun VaultSessionState.clearInstallError(): VaultSessionState =
            copy(pendingUpdateRelaunch = false, pendingUpdateVersionName = null)
    }

    override fun onReceive(
        context: Context,
        intent: Intent?,
    ) {
        intent ?: return
        // Defaulting to STATUS_FAILURE sends a broadcast that has no status down the generic
        // failure branch.
        val status =
            intent.getIntExtra(
                PackageInstaller.EXTRA_STATUS,
                PackageInstaller.STATUS_FAILURE,
            )
        val statusMessage =
            intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE).orEmpty()

        when (status) {
            PackageInstaller.STATUS_SUCCESS -> {
                // App will be replaced; AppReplacedReceiver handles reopening.
                CategoryDao.events.tryEmit(AccountSummary)
            }
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                // The installer needs the user to confirm the install.
                val confirmIntent =
                    when {
                        // The typed overload is used from API 34. Older versions use the
                        // deprecated call with a safe cast, which gives null for anything that is
                        // not an Intent.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                            intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
                        else ->
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_INTENT) as? Intent
                    }
                if (confirmIntent != null) {
                    // The event gets its own copy of the confirmation intent, separate from the
                    // copy started below.
                    CategoryDao.events.tryEmit(UserConfirmationRequired(Intent(confirmIntent)))
                    // When no UI is active to act on the event, the confirmation screen is started
                    // directly in a new task, and a failure to start it is ignored.
                    if (!CategoryDao.isUiActive) {
                        val relaunch = Intent(confirmIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        runCatching { context.startActivity(relaunch) }
                    }
                }
            }
            PackageInstaller.STATUS_FAILURE_ABORTED -> {
                // Installer session was aborted
                VaultStore(context).update { it.clearInstallError() }
                CategoryDao.events.tryEmit(
                    InstallAttemptFailed("Update installation cancelled"),
                )
            }
            else -> {
                // Any other status is treated as a failure
                VaultStore(context).update { it.clearInstallError() }
                val detail =
                    if (statusMessage.isNotBlank()) {
                        // The installer's message is preferred. Otherwise the numeric status goes
                        // into the text: a blank message with status 4 gives "Update installation
                        // failed (status 4)".
                        statusMessage
                    } else {
                        "Update installation failed (status $status)"
                    }
                CategoryDao.events.tryEmit(InstallAttemptFailed(detail))
            }
        }
    }
}
