package app.prefs

import com.raltezo.app.security.VaultSessionState

/** The nudge settings read from the session (app.settings.IconCache) under the name app/nudge/NudgeHelper.kt imports. */
object IconCache {
    fun prefs(state: VaultSessionState) = app.settings.IconCache.prefsFor(state)
    fun language(state: VaultSessionState) = app.settings.IconCache.language(state)
}
