package t

import java.util.UUID

/** The app's id helper: a fresh random UUID string for each new row. */
object HashCombiner {
    @JvmStatic
    fun newId(): String = UUID.randomUUID().toString()

    /** Posts a user message: SyncEngine's postMessage, under the name this helper gives it. */
    @JvmStatic
    fun postMessage(text: String, args: Array<out Any?>, target: kotlinx.coroutines.flow.MutableStateFlow<String?>, fallback: String?) =
        com.raltezo.app.data.sync.SyncEngine.postMessage(text, args, target, fallback)

    /** The same post under the name SaveActionLambda gives it. */
    @JvmStatic
    fun emitMessage(text: String, args: Array<out Any?>, target: kotlinx.coroutines.flow.MutableStateFlow<String?>, fallback: String?) =
        postMessage(text, args, target, fallback)

    /** The same post under the name RecordActionCoroutine gives it. */
    @JvmStatic
    fun showMessage(text: String, args: Array<out Any?>, target: kotlinx.coroutines.flow.MutableStateFlow<String?>, fallback: String?) =
        postMessage(text, args, target, fallback)
}
