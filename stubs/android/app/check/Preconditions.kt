package app.check

/** R8's outline of Kotlin's `require` failure under an invented name (app/category/ComposeContentLambda.kt's weight check). */
object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
