/*
 * Returns a copy of the given session state with both timeout fields replaced by the values fixed
 * at construction.
 */
package app.ledger.ui

import com.raltezo.app.security.VaultSessionState

class VaultSessionCopier(
    private val timeoutMinutes: Int,
    private val idleTimeoutMinutes: Int
) : (VaultSessionState) -> VaultSessionState {
    override fun invoke(settings: VaultSessionState): VaultSessionState {
        return settings.copy(
            timeoutMinutes = timeoutMinutes,
            idleTimeoutMinutes = idleTimeoutMinutes
        )
    }
}
