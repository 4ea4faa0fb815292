package textutil

// Under the invented package names of app/category/ContentLambda2.kt.
/** The outlined string concatenation `a + b`. */
object HashCombiner {
    @JvmStatic fun join(a: String, b: String): String = a + b
}
