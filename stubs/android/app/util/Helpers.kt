package app.util

/** ScreenContentLambda's helpers: kotlin's `listOf(*values)` and `n.sp` as TextUnit's packed Long. */
object Helpers {
    @JvmStatic fun <T> listOf(vararg values: T): List<T> = values.toList()
    @JvmStatic fun sp(value: Int): Long = cd.l_2.z(value)
}
