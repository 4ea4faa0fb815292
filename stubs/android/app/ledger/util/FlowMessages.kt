package app.ledger.util

/** The app's own message post (`t.HashCombiner.postMessage`) under the invented name app.ledger.util.FlowMessages. */
object FlowMessages {
    @JvmStatic
    fun emitFormatted(text: String, args: Array<out Any?>, target: kotlinx.coroutines.flow.MutableStateFlow<String?>, fallback: String?) =
        t.HashCombiner.postMessage(text, args, target, fallback)
}
