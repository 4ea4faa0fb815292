package app.messages

/** The app's own message post under the invented name app.messages.Toasts: `show` is SyncEngine's postMessage
 * (the text, formatted with its arguments and localized, into the view model's message state). */
object Toasts {
    @JvmStatic
    fun show(text: String, args: Array<out Any?>, target: kotlinx.coroutines.flow.MutableStateFlow<String?>, fallback: String?) =
        com.raltezo.app.data.sync.SyncEngine.postMessage(text, args, target, fallback)
}
