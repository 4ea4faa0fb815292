package app.language

import com.raltezo.app.security.VaultSessionState

/** The session edits of the lambda group CompositeFunction1 by [kind], typed as ClearDataJob hands them to VaultStore.update. */
class SessionStateEdit(private val kind: Int) : (VaultSessionState) -> VaultSessionState {
    override fun invoke(state: VaultSessionState): VaultSessionState = CompositeFunction1(kind).invoke(state) as VaultSessionState
}
