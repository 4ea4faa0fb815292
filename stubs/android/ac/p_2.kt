package ac

/** Bridge for R8's `ac.p_2`, kotlin.text's StringsKt: `t0` is `CharSequence.isBlank()`. */
object p_2 {
    @JvmStatic
    fun t0(s: CharSequence): Boolean = s.isBlank()
}
