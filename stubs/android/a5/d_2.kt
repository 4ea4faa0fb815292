package a5

/** R8's outline of a four-part string concatenation (`k(a, b, c, d)` is `a + b + c + d`). */
object d_2 {
    @JvmStatic
    fun k(a: String?, b: String?, c: String?, d: String?): String = a + b + c + d
}
