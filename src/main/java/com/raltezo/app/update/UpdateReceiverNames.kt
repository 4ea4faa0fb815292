package com.raltezo.app.update

import app.update.InstallAttemptResult
import app.update.UpdateFlows
import com.raltezo.app.security.VaultSessionState
import update.ForegroundState

// UpdateInstallStatusReceiver's names for the install-event flow holder and its events.
typealias CategoryDao = UpdateFlows
typealias AccountSummary = app.update.InstallAttemptSucceeded
typealias InstallAttemptFailed = InstallAttemptResult.Failed
typealias UserConfirmationRequired = InstallAttemptResult.UserConfirmationRequired
/** Whether the app's UI is in the foreground (then it shows the installer's confirmation itself). */
val UpdateFlows.isUiActive: Boolean get() = ForegroundState.isForeground

/**
 * AppReplacedReceiver's just-updated state: the session keeps no download id, downloaded file or seen time,
 * so [updateDownloadId], [downloadedUpdatePath] and [lastUpdateSeenAt] have nothing to clear.
 */
internal fun VaultSessionState.copy(
    updateDownloadId: Long, downloadedUpdatePath: String?, pendingUpdateRelaunch: Boolean, pendingUpdateVersionName: String?,
    lastUpdatedVersionName: String?, lastUpdateSeenAt: Long,
) = copy(
    pendingUpdateRelaunch = pendingUpdateRelaunch, pendingUpdateVersionName = pendingUpdateVersionName,
    justUpdatedVersionName = lastUpdatedVersionName,
)
