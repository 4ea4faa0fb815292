package d0

/** Bridge for foundation-layout's `internal.InlineClassHelperKt`: `a` = `throwIllegalArgumentException(message)`. */
object a_2 {
    @JvmStatic
    fun a(message: String): Unit = throw IllegalArgumentException(message)
}
