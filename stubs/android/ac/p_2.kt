package ac

/** Bridge for R8's `ac.p_2`, kotlin.text's StringsKt: `t0` is `CharSequence.isBlank()`. */
object p_2 {
    @JvmStatic
    fun t0(s: CharSequence): Boolean = s.isBlank()

    /** `I0(n, s)`: the first [n] characters of [s] (kotlin.text's take; app/ui/SuspendTask.kt kind 9 shows a backup's date). */
    @JvmStatic
    fun I0(n: Int, s: String): String = s.take(n)

    /** `i0(s, other, ignoreCase)`: `CharSequence.contains(other, ignoreCase)`. */
    /** `J0(s)`: `CharSequence.trim()` (FormLabelContent.kt kind 0 trims a currency symbol; AccountUpdateTask.kt an institution). */
    @JvmStatic
    fun J0(s: CharSequence): CharSequence = s.trim()

    @JvmStatic
    fun i0(s: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = s.contains(other, ignoreCase)

}
