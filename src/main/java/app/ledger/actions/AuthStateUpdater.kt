package app.ledger.actions

import com.raltezo.app.data.remote.SupabaseSyncClient
import com.raltezo.app.security.VaultSessionState

/**
 * Copies the successful Supabase auth result into the [VaultSessionState]
 * the backend session flow is updated with.
 */
class AuthStateUpdater(
    private val authResult: SupabaseSyncClient.AuthResult,
    private val fallbackEmail: String,
) {
    fun update(current: VaultSessionState): VaultSessionState = current.copy(
        userId = authResult.userId,
        cloudEmail = authResult.email ?: fallbackEmail.trim(),
        accessToken = authResult.accessToken,
        refreshToken = authResult.refreshToken,
    )
}
