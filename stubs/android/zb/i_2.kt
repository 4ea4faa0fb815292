package zb

/** Bridge for R8's `zb.i_2`: kotlin's SequencesKt; `d(next, seed)` is `generateSequence(seed, next)`. */
object i_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(next: (Any?) -> Any?, seed: Any?): Sequence<Any> = generateSequence(seed) { next(it) } as Sequence<Any>
}
