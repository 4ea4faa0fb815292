package app.update

import com.raltezo.app.domain.UpdateManifest

/**
 * Outcome of one update check; Error carries a user-facing message.
 */
sealed class UpdateCheckResult {
    data class UpToDate(val versionName: String, val versionCode: Long) : UpdateCheckResult()
    data class UpdateAvailable(val manifest: UpdateManifest) : UpdateCheckResult()
    data class Snoozed(val manifest: UpdateManifest) : UpdateCheckResult()
    data class Error(val message: String) : UpdateCheckResult()
}
