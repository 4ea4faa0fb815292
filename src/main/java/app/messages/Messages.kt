package app.messages

import com.raltezo.app.data.sync.SyncEngine
import kotlinx.coroutines.flow.MutableStateFlow

// The app's message post (SyncEngine.postMessage) under the names app/ledger/actions' record and goal coroutines import.

fun showMessage(text: String, args: Array<out Any?>, target: MutableStateFlow<String?>, fallback: String?) =
    SyncEngine.postMessage(text, args, target, fallback)

object HashCombiner {
    @JvmStatic
    fun showMessage(text: String, args: Array<out Any?>, target: MutableStateFlow<String?>, fallback: String?) =
        SyncEngine.postMessage(text, args, target, fallback)
}
