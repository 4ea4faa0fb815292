package fb

/** Bridge for R8's `fb.a0_2`: kotlin-stdlib's MapsKt `mapOf(vararg pairs)` (`C0`). */
object a0_2 {
    @JvmStatic fun C0(vararg pairs: Pair<Any?, Any?>): Map<Any?, Any?> = mapOf(*pairs)
}
