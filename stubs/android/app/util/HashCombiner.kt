package app.util

/**
 * Bridge for R8's outlined hash-code steps under the invented name app.util.HashCombiner:
 * `combine(acc, multiplier, value)` is one step of a data class's hashCode,
 * `(acc + value.hashCode()) * multiplier`.
 */
object HashCombiner {
    /** `joinSegments(a, b, c)`: the outlined concatenation a + b + c (app/category/ContentLambda4.java). */
    @JvmStatic
    fun joinSegments(first: String, second: String, third: String): String = first + second + third

    /**
     * `rememberKey(hash, composer, setKey, composer, setUnit)`: Updater.set(hash, SetCompositeKeyHash) on a node being
     * filled: applied when inserting or when the remembered hash differs (app/category/ContentLambda4.java's inner box).
     */
    @JvmStatic
    fun rememberKey(hash: Int, composer: androidx.compose.runtime.Composer, setKey: Function2<*, Int, Unit>, same: androidx.compose.runtime.Composer, setUnit: Function1<*, Unit>) {
        if (composer.inserting || composer.rememberedValue() != hash) t.s0_2.s(hash, composer, hash, setKey)
    }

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
