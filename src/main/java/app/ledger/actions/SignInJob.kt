/*
 * Signs in only when homeUiFlow is true, and otherwise posts an offline message. The busy flag is
 * set around the remote call. A success with a non-blank access token is merged into the session
 * through AuthStateUpdater, with the typed email as fallback, and then a sync is requested.
 */
package app.ledger.actions

import app.language.Strings

/**
 * Signs in to the cloud backend, then updates the session state to reflect
 * the new cloud identity.
 */
class SignInJob(
    private val viewModel: MainViewModel,
    private val email: String,
    private val password: String,
) {
    suspend fun run() {
        if (!viewModel.homeUiFlow.value) {
            viewModel.messageState.value = Strings.format(
                "Internet required for cloud sign-in (local mode still works offline)",
            )
            return
        }
        viewModel.busyState.value = true
        val result = viewModel.remoteClient.signIn(email.trim(), password)
        viewModel.busyState.value = false
        if (!result.success || result.accessToken.isNullOrBlank()) {
            viewModel.messageState.value = result.message ?: Strings.get("Sign-in failed")
            return
        }
        viewModel.sessionState.value = viewModel.sessionManager.update(
            AuthStateUpdater(result, email)::update
        )
        viewModel.syncIfNeeded()
    }
}
