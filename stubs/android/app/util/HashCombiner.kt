package app.util

/**
 * Bridge for R8's outlined hash-code steps under the invented name app.util.HashCombiner:
 * `combine(acc, multiplier, value)` is one step of a data class's hashCode,
 * `(acc + value.hashCode()) * multiplier`.
 */
object HashCombiner {
    @JvmStatic
    fun combine(acc: Int, multiplier: Int, value: Long): Int = (acc + value.hashCode()) * multiplier

    /** The app's own message post under this name (`t.HashCombiner`, which SaveActionLambda and the actions call it through). */
    @JvmStatic
    fun emitMessage(text: String, args: Array<out Any?>, target: kotlinx.coroutines.flow.MutableStateFlow<String?>, fallback: String?) =
        t.HashCombiner.postMessage(text, args, target, fallback)

    @JvmStatic
    fun emitFormatted(text: String, args: Array<out Any?>, target: kotlinx.coroutines.flow.MutableStateFlow<String?>, fallback: String?) =
        t.HashCombiner.postMessage(text, args, target, fallback)

    /** The node's compound key hash set after remembering it (`composer.updateRememberedValue(hash); apply(hash, block)`), as the layout functions call it. */
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, block: Function2<Any?, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
