package messages

import com.raltezo.app.data.sync.SyncEngine
import kotlinx.coroutines.flow.MutableStateFlow

/** Posts a user message: SyncEngine's postMessage, under the name the cloud sign-in form gives it (AuthSubmitAction). */
fun showMessage(text: String, args: Array<out Any?>, target: MutableStateFlow<String?>, fallback: String?) =
    SyncEngine.postMessage(text, args, target, fallback)
