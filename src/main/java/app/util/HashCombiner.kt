package app.util

import com.raltezo.app.data.sync.SyncEngine
import kotlinx.coroutines.flow.MutableStateFlow

/** Posts a user message (SyncEngine.postMessage: [text] formatted with [args], else [fallback]) under the name the ledger actions call it by. */
object HashCombiner {
    @JvmStatic
    fun emitFormatted(text: String, args: Array<out Any?>, target: MutableStateFlow<String?>, fallback: String?) =
        SyncEngine.postMessage(text, args, target, fallback)
}
