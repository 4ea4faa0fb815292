package app.update

// The update check's outcomes under the names app/ledger/actions/UpdateCheckJob.kt tests them by.

typealias UpdateAvailable = UpdateCheckResult.UpdateAvailable
typealias UpToDate = UpdateCheckResult.UpToDate
typealias SnoozedUpdate = UpdateCheckResult.Snoozed
typealias CheckError = UpdateCheckResult.Error

/** No validated network: the check tried no URL (UpdateCheckJob tells it when asked). */
object OfflineResult : UpdateCheckResult()
