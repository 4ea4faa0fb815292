package app.ledger.actions

import com.raltezo.app.domain.UpdateManifest
import com.raltezo.app.security.VaultSessionState

/**
 * caseIndex 0 records a dismissal; any other value marks the update pending.
 */
class UpdateStateReducer(val manifest: UpdateManifest, val caseIndex: Int) : (VaultSessionState) -> VaultSessionState {

    override fun invoke(state: VaultSessionState): VaultSessionState{
      return when (caseIndex) {
        // Remembers the newest dismissed update version.
        0 -> state.copy(dismissedUpdateVersionCode = maxOf(state.dismissedUpdateVersionCode, manifest.versionCode), updateReminderAt = 0L)
        // Marks the update as waiting to be installed.
        else -> state.copy(updateInstallPending = true, pendingInstallVersionName = manifest.versionName)
      }
    }
}
