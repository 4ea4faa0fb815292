/*
 * Registers a cloud account, but only while online, and sets a busy flag around the remote call.
 * On success it writes the returned identity and tokens into the session and then syncs. Each
 * failure sets only a message and leaves the session unchanged.
 */
package app.ledger.actions

import app.language.Strings
import t.HashCombiner

class SignUpJob(private val viewModel: MainViewModel, private val email: String, private val password: String) {

    internal suspend fun invoke() {
        if (!viewModel.networkMonitor.isOnline.value) {
            HashCombiner.postMessage("Internet required to register cloud account", arrayOf<Any>(), viewModel.messageState, null)
            return
        }
        viewModel.busyState.value = true
        val result = viewModel.remoteClient.signUp(email.trim(), password)
        // Busy is reset before the result is checked, so the failure path and the success path
        // both leave it false.
        viewModel.busyState.value = false
        val token = result.accessToken
        // A reply marked successful that has no usable token still counts as a failure, because
        // the session is stored only with a non-blank auth token.
        if (!result.success || token.isNullOrBlank()) {
            viewModel.messageState.value = result.message ?: Strings.localize("Sign-up failed")
            return
        }
        viewModel.sessionState.value = viewModel.sessionManager.update { current ->
            current.copy(
                userId = result.userId,
                cloudEmail = email,
                cloudAuthenticated = true,
                vaultUnlocked = true,
                cloudAuthToken = token,
                cloudTrustedDevice = result.trustedDeviceToken.ifBlank { current.cloudTrustedDevice },
                cloudRefreshToken = result.refreshToken,
                cloudStatusMessage = result.message ?: "Account registered"
            )
        }
        viewModel.syncIfNeeded()
    }
}
