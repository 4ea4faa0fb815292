/*
 * Creates the local profile, then runs the cloud step only when createCloud is set and
 * homeUiFlow's value is true; otherwise it sets a welcome message and stops. The cloud step tries
 * sign-up, then sign-in if needed. A session with an access token is stored through sessionManager
 * and followed by syncIfNeeded. Every other outcome only sets a message.
 */
package app.ledger.actions

import app.language.Strings

/**
 * Creates the local profile and, when requested, a cloud account.
 */
class SignUpJob2(
    private val viewModel: MainViewModel,
    private val profileName: String,
    private val createCloud: Boolean,
    private val displayName: String,
    private val email: String,
    private val password: String,
) {
    suspend fun run() {
        val repository = viewModel.remoteClient
        val message = viewModel.messageState

        // The profile is written before any cloud branch, so it exists even when the cloud step
        // ends with only a message.
        viewModel.database.insertPendingItem(profileName)

        if (!createCloud) {
            message.value = Strings.format("Welcome, %s!", displayName)
            return
        }
        if (!viewModel.homeUiFlow.value) {
            message.value = Strings.format(
                "Welcome, %s! You're offline, so no cloud account was created. Sign in from Settings later.",
                displayName,
            )
            return
        }

        var auth = repository.signUp(email, password)
        // A failed sign-up, or one that returns a blank token, gets one sign-in try with the same
        // email and password.
        if (!auth.success || auth.accessToken.isNullOrBlank()) {
            // Keep the sign-up result unless signing in returns a session.
            val signIn = repository.signIn(email, password)
            if (signIn.success && !signIn.accessToken.isNullOrBlank()) {
                auth = signIn
            }
        }

        if (auth.success && !auth.accessToken.isNullOrBlank()) {
            viewModel.sessionState.value = viewModel.sessionManager.update(
                AuthStateUpdater(auth, email)::update
            )
            viewModel.syncIfNeeded()
        } else if (auth.success) {
            // The account was accepted but no token came back, so no session is stored.
            message.value = Strings.format(
                "Welcome, %s! Verify your email to enable cloud sync.",
                displayName,
            )
        } else {
            message.value = Strings.format(
                "Welcome, %s! Cloud sign-up didn't work. Try again from Settings.",
                displayName,
            )
        }
    }
}
