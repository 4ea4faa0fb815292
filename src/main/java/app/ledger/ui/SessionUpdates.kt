package app.ledger.ui

import app.language.CompositeFunction1
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore

/** The session edits of CompositeFunction1 (kinds 10 to 31 map a VaultSessionState to its copy), handed to update. */
internal fun VaultStore.update(transform: CompositeFunction1): VaultSessionState =
    update { transform(it) as VaultSessionState }

/** SecurityActions' session edits (VaultQueryFunction, c0.n1_2): [transform] applied to the stored session, which is saved. */
internal fun VaultStore.load(transform: (Any?) -> Any?): VaultSessionState = execute(transform)
