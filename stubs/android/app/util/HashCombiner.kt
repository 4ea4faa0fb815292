package app.util

/**
 * Bridge for R8's outlined hash-code steps under the invented name app.util.HashCombiner:
 * `combine(acc, multiplier, value)` is one step of a data class's hashCode,
 * `(acc + value.hashCode()) * multiplier`.
 */
object HashCombiner {
    @JvmStatic
    fun combine(acc: Int, multiplier: Int, value: Long): Int = (acc + value.hashCode()) * multiplier
}
