package app.ledger.actions

import app.update.UpdateCheckResult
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
            val result = viewModel.updateManager.checkForUpdate(verbose)
        ) {
            is UpdateCheckResult.UpdateAvailable -> {
                viewModel.sessionState.value = viewModel.sessionManager.load()
                viewModel.updateStatusState.value = null
                viewModel.updateManifestState.value = result.manifest
            }
            is UpdateCheckResult.UpToDate -> {
                viewModel.sessionState.value = viewModel.sessionManager.load()
                viewModel.updateManifestState.value = null
                if (verbose) {
                    viewModel.messageState.value =
                        Strings.format("You are on the latest version (v%s)", result.versionName)
                }
            }
            is UpdateCheckResult.Snoozed -> {
                viewModel.sessionState.value = viewModel.sessionManager.load()
                if (!verbose) viewModel.updateManifestState.value = null
            }
            is UpdateCheckResult.Error -> {
                viewModel.sessionState.value = viewModel.sessionManager.load()
                if (verbose) viewModel.messageState.value = result.message
            }
        }
        viewModel.updateCheckingState.value = false
    }
}
