package ac

/** Bridge for R8's `ac.w_2`, kotlin.text's StringsKt: `Y` is `String.equals(other, ignoreCase)`. */
object w_2 {
    @JvmStatic
    fun Y(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
