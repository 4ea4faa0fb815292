/*
 * Runs one update check, holding updateCheckingState true while it runs, then rereads the session
 * and sets manifest, download and message state according to the result type. The verbose flag
 * decides whether up-to-date, offline and error results post a message.
 */
package app.ledger.actions

import app.update.CheckError
import app.language.Strings

/**
 * Runs the update check and publishes the result into the
 * view model's state flows (manifest, status message, checking flag).
 */
class UpdateCheckJob(
    private val viewModel: MainViewModel,
    private val verbose: Boolean,
) {
    suspend fun run() {
        viewModel.updateCheckingState.value = true
        when (
            val result = viewModel.updateInstaller.checkForUpdate(verbose)
        ) {
            is app.update.UpdateAvailable -> {
                viewModel.sessionState.value = viewModel.sessionManager.get()
                // A newly found manifest clears any earlier download state.
                viewModel.updateDownloadState.value = null
                viewModel.updateManifestState.value = result.manifest
            }
            is app.update.UpToDate -> {
                viewModel.sessionState.value = viewModel.sessionManager.get()
                viewModel.updateManifestState.value = null
                // A non-verbose check stays silent when the app is already up to date.
                if (verbose) {
                    viewModel.messageState.value =
                        Strings.format("You are on the latest version (v%s)", result.versionName)
                }
            }
            is app.update.SnoozedUpdate -> {
                viewModel.sessionState.value = viewModel.sessionManager.get()
                // A snoozed update clears the shown manifest only on a non-verbose check; a
                // verbose check leaves it as it was.
                if (!verbose) viewModel.updateManifestState.value = null
            }
            is app.update.OfflineResult -> {
                viewModel.sessionState.value = viewModel.sessionManager.get()
                if (verbose) {
                    viewModel.messageState.value =
                        Strings.format("Offline — will check automatically when online")
                }
            }
            is CheckError -> {
                viewModel.sessionState.value = viewModel.sessionManager.get()
                // Error text is shown only on a verbose check.
                if (verbose) viewModel.messageState.value = result.message
            }
        }
        viewModel.updateCheckingState.value = false
    }
}
