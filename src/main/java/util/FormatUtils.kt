package util

import com.raltezo.app.data.sync.SyncEngine
import kotlinx.coroutines.flow.MutableStateFlow

/** EditFieldAction's message helper: formats [text] with [args] into [target] (SyncEngine.postMessage). */
object FormatUtils {
    @JvmStatic
    fun formatInto(text: String, args: Array<out Any?>, target: MutableStateFlow<String?>, fallback: String?) =
        SyncEngine.postMessage(text, args, target, fallback)
}
