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

    /** The results under the names app/update/UpdateCheckSuspendLambda.kt gives them; no network is OfflineResult. */
    companion object {
        val Unavailable: UpdateCheckResult get() = OfflineResult
        fun CheckError(message: String): UpdateCheckResult = Error(message)
        fun SnoozedUpdate(manifest: UpdateManifest): UpdateCheckResult = Snoozed(manifest)
        /** UpdateCheckSuspendLambda's order: the version code first. */
        fun UpToDate(versionCode: Long, versionName: String): UpdateCheckResult = UpToDate(versionName, versionCode)
    }
}
