package app.ui

import com.raltezo.app.security.VaultSessionState

/**
 * A session update chosen by [kind], handed to VaultStore.update. Kind 3 ends onboarding (the profile form's
 * sign-up): it stores the name and currency and, when one was given, the email, and marks onboarding completed.
 */
class DispatchLambda(
    val email: String,
    val currency: String,
    val name: String,
    val kind: Int,
) : (VaultSessionState) -> VaultSessionState {
    override fun invoke(state: VaultSessionState): VaultSessionState = when (kind) {
        3 -> state.copy(
            userName = name,
            userEmail = if (email.isBlank()) state.userEmail else email,
            baseCurrency = currency,
            onboardingCompleted = true,
        )
        else -> state
    }
}
