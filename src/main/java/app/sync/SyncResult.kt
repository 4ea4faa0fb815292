package app.sync

/** The outcome of one cloud sync run, as SyncEngine.sync returns it. */
sealed class SyncResult

/** Pushed [uploaded] local rows and applied [downloaded] remote ones. */
data class SyncSuccess(val uploaded: Int, val downloaded: Int) : SyncResult()

/** Nothing left the device; [message] says why, and the data stays local. */
data class LocalOnlyResult(val message: String) : SyncResult()

/** The run failed part-way; [message] is shown as it is. */
data class SyncError(val message: String) : SyncResult()

/** No cloud account is signed in, so the sync setup is shown. */
object SyncNotConfigured : SyncResult()

/** Another sync was already running, so this one did nothing. */
object SyncSkipped : SyncResult()
