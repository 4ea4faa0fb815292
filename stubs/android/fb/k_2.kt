package fb

/** Bridge for R8's merged `fb.k_2`: kotlin-stdlib's ArraysKt (`Z` filterNotNull, `h0` toList). */
object k_2 {
    @JvmStatic fun Z(items: Array<*>): List<Any> = items.filterNotNull()
    @JvmStatic fun h0(items: Array<*>): List<Any?> = items.toList()
}
