package app.update

import app.finance.UpdateChecks
import app.finance.UpdateDecision
import com.raltezo.app.domain.UpdateManifest
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore

// The names UpdateCheckSuspendLambda's check reads, on the update classes in the build.

internal fun VaultStore.currentState(): VaultSessionState = load()

internal fun VaultStore.dispatch(action: (VaultSessionState) -> VaultSessionState): VaultSessionState = update(action)

internal fun UpdateChecks.isHttpsUrl(url: String): Boolean = url.isHttpsUrl()

/** checkUpdate with the installed app's signing hashes as the trusted ones, and a forced check bypassing a dismissal. */
internal fun UpdateChecks.checkUpdate(
    manifest: UpdateManifest, installedVersionCode: Long, installedSigningCertHashes: Set<String>, dismissedVersionCode: Long, isForced: Boolean,
): UpdateDecision = invoke(manifest, installedVersionCode, installedSigningCertHashes, dismissedVersionCode, isForced)
