package app.ledger.actions

import app.language.Strings
import com.raltezo.app.data.local.setDefaultCurrency

/**
 * Creates the local profile and, when requested, a cloud account.
 */
class SignUpJob2(
    private val viewModel: MainViewModel,
    private val currency: String,
    private val providesAccountPassword: Boolean,
    private val trimmedName: String,
    private val trimmedEmail: String,
    private val password: String,
) {
    suspend fun run() {
        val repository = viewModel.remoteClient
        val message = viewModel.messageState

        viewModel.database.setDefaultCurrency(currency)

        if (!providesAccountPassword) {
            message.value = Strings.format("Welcome, %s!", trimmedName)
            return
        }
        if (!viewModel.homeUiFlow.value) {
            message.value = Strings.format(
                "Welcome, %s! You're offline, so no cloud account was created. Sign in from Settings later.",
                trimmedName,
            )
            return
        }

        var auth = repository.signUp(trimmedEmail, password)
        if (!auth.success || auth.accessToken.isNullOrBlank()) {
            // Keep the sign-up result unless signing in returns a session.
            val signIn = repository.signIn(trimmedEmail, password)
            if (signIn.success && !signIn.accessToken.isNullOrBlank()) {
                auth = signIn
            }
        }

        if (auth.success && !auth.accessToken.isNullOrBlank()) {
            viewModel.sessionState.value = viewModel.sessionManager.update(
                AuthStateUpdater(auth, trimmedEmail)::update
            )
            viewModel.syncIfNeeded()
        } else if (auth.success) {
            message.value = Strings.format(
                "Welcome, %s! Verify your email to enable cloud sync.",
                trimmedName,
            )
        } else {
            message.value = Strings.format(
                "Welcome, %s! Cloud sign-up didn't work. Try again from Settings.",
                trimmedName,
            )
        }
    }
}
