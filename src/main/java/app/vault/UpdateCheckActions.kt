package app.vault

import com.raltezo.app.security.VaultSessionState

// What an update check (app/update/UpdateCheckSuspendLambda.kt) records in the vault: the check's time, and the
// manifest of an update found (or snoozed); an up-to-date answer drops a cached manifest.

data class SetAvailableUpdate(val lastCheckedAt: Long, val manifestJson: String) : (VaultSessionState) -> VaultSessionState {
    override fun invoke(state: VaultSessionState) = state.copy(lastUpdateCheckEpochMs = lastCheckedAt, cachedUpdateJson = manifestJson)
}

data class SetDismissedUpdate(val lastCheckedAt: Long, val manifestJson: String) : (VaultSessionState) -> VaultSessionState {
    override fun invoke(state: VaultSessionState) = state.copy(lastUpdateCheckEpochMs = lastCheckedAt, cachedUpdateJson = manifestJson)
}

data class DismissDeadlineWithReason(val lastCheckedAt: Long) : (VaultSessionState) -> VaultSessionState {
    override fun invoke(state: VaultSessionState) = state.copy(lastUpdateCheckEpochMs = lastCheckedAt, cachedUpdateJson = null)
}

data class RejectDeadlineWithError(val lastCheckedAt: Long) : (VaultSessionState) -> VaultSessionState {
    override fun invoke(state: VaultSessionState) = state.copy(lastUpdateCheckEpochMs = lastCheckedAt)
}
