package app.status

import app.language.Strings
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's short status messages (the view model's message line), as DateSelectAction posts them. */
object StatusMessages {
    /** Shows [text], translated with [args], in [messages]; [extra] is never given. */
    fun post(text: String, args: Array<Any>, messages: MutableStateFlow<String?>, extra: Any?) {
        messages.value = Strings.format(text, *args)
    }
}
