package app.ledger.model

import com.raltezo.app.security.VaultSessionState

/**
 * The session fields WorkSpecUpdater's and DatabaseTaskRunner's setters name, on the VaultSessionState
 * properties they are: the auth ticket's time and id the update check's time and cached manifest
 * (as MainViewModel stamps lastUpdateCheckEpochMs after a check). A field not given keeps its value.
 */
internal fun VaultSessionState.copy(
    authTicketEpochMs: Long = lastUpdateCheckEpochMs,
    authTicketId: String? = cachedUpdateJson,
): VaultSessionState = copy(lastUpdateCheckEpochMs = authTicketEpochMs, cachedUpdateJson = authTicketId)
