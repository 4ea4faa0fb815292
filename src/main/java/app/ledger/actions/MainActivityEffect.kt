package app.ledger.actions

import kotlinx.coroutines.CoroutineScope

/**
 * The root shell's effect on the vault's lock settings (app/voice/ComposeContent.kt): kind 9 keeps the app out of the
 * recents screen while app lock with switcher blur is on, as ResumableJob's kind 9 does for [activity] and the
 * session [state].
 */
class MainActivityEffect(private val activity: Any?, private val state: Any?, private val continuation: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = ResumableJob(kind, state, activity).run(scope)
}
