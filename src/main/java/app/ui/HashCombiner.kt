package app.ui

import com.raltezo.app.data.sync.SyncEngine
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's message post (SyncEngine.postMessage) under the name app/ledger/actions/ActionSuspendLambda.kt calls it by. */
object HashCombiner {
    @JvmStatic
    fun postMessage(template: String, arguments: Array<out Any?>, message: MutableStateFlow<String?>, stateCompat: String?) =
        SyncEngine.postMessage(template, arguments, message, stateCompat)
}
