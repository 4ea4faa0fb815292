package d0

/** Bridge for R8's `d0.a_2`: foundation's internal `throwIllegalArgumentException(message)` (InlineClassHelperKt). */
object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
