package app.ui.brush

import com.raltezo.app.data.sync.SyncEngine
import kotlinx.coroutines.flow.MutableStateFlow

/** Posts a user message: SyncEngine's postMessage, under the name the checklist dialog gives it (ChecklistHandler). */
object TransactionDao {
    @JvmStatic
    fun post(text: String, args: Array<out Any?>, target: MutableStateFlow<String?>, fallback: String?) =
        SyncEngine.postMessage(text, args, target, fallback)
}
